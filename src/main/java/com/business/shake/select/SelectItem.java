/*
 * One selectable media entry: file path, display URI, title and thumbnail path.
 */
package com.business.shake.select;

public class SelectItem {
	public String uri;

	//是视频时使用
	public String thumbnailPath;

	public String title;

	public boolean isImage = false;
	public String  path;
}
