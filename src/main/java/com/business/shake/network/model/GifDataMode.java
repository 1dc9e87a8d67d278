/*
 * Holds one gift given to a voice: who gave it, the gift id and price, and the nested gift
 * details; RewardMode lists these.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

//礼物信息
public class GifDataMode implements BaseMarker {
    public String id;
    public String users_id;
    public String voices_id;
    public String gifts_id;
    public String giftprice;
    public String date;
    public User users;
    public GifMode giftinfo;
}
