/*
 * Groups gift records under one topdate heading, with allprice as a total string.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

import java.util.List;

public class RewardMode implements BaseMarker {
    public String allprice;
    public String topdate;
    public List<GifDataMode> data;
}
