/*
 * Holds one home-page banner entry: its picture, its url and a sort position for display order.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

//首页banner数据
public class ADMode implements BaseMarker {
    public String id;
    public String name;
    public String url;
    public String sort;//排好的顺序
    public String pic;//图片url
    public String work;
}
