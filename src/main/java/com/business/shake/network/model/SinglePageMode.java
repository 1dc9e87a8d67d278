/*
 * Holds one single-page record: an id, a name and its info text.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

//单页数据
public class SinglePageMode implements BaseMarker {
    public String id;
    public String name;
    public String info;
}
