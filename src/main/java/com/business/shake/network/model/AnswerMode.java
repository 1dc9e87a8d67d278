/*
 * Holds one answer or order record: the recording, the sending and receiving users, the price, and
 * the original voice it refers to, both as an id and as a nested OVoice.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

public class AnswerMode implements BaseMarker {
    public String id;
    public String sendusers_id;
    public String voices_id;
    public String info;//描述
    public String users_id;
    public String voiceurl;//录音
    public String type;
    public String state;
    public String date;// 日期
    public String thedate;
    public String price;
    public String work;
    public String playcount;
    public String length;
    public User users;
    public User getusers;
    /**
     * Starts false, so a reply without this key reads as not bought.
     */
    public boolean isBuy = false;// 是否已经购买
    public String ovoices_id;// 原声音（声音的id）
    public String categorys_id;
    public int tapcount; //评论数
    public boolean isshare;
    public OVoice ovoices;
}
