/*
 * Holds one followed user from the follow feed, pairing that user's profile with a list of Voices.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

import java.util.List;

//关注的人
public class Follow implements BaseMarker {
    public String id;
    public String users_id;
    public String date;
    public String followsid; //关注id人
    public List<Voices> voices;
    public User followusers;
}
