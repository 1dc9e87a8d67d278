package com.melvonex.cropimage.crop;

/**
 * Holds one piece of text in a public, mutable field.
 */
public class TextTag {
	public TextTag(String text) {
 		this.text = text;
	}
	public String text = null;
}
