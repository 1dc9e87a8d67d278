/*
 * Holds one gift from the gift catalogue, with its name, price, picture and sort position.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

//礼物
public class GifMode implements BaseMarker {

    public String id;
    public String name;
    public String price;
    public String sort;
    public String pic;
    public String work;
}
