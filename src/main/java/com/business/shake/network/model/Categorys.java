/*
 * Holds one category's fields as strings; CateAdapter uses only name and id.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

public class Categorys implements BaseMarker {
    public String id;

    public String name;

    public String sort;

    public String pic;

    public String work;
}
