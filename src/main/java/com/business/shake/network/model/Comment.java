/*
 * Holds one comment with info text and a voiceurl recording, plus its author, its target user and
 * its voice. UserInfo and VoiceDetailMode keep lists of these.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

public class Comment implements BaseMarker {
    public String id;
    public String voices_id;
    public String users_id;
    public String info;
    public String voiceurl;
    public String date;
    public String type;
    public String length;
    public int tapcount; //评论数
    public String thedate;
    public boolean isshare;
    public User users;
    public User getusers;
    public Voices voices;
}
