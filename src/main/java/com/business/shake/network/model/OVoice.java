/*
 * Holds the original voice that an answer or order refers to. Unlike the other models it does not
 * implement BaseMarker, and tapcount is a String here but an int in Comment and AnswerMode.
 */
package com.business.shake.network.model;

public class OVoice {
    public String id;
    public String info;
    public String length;
    public String voiceurl;
    public String orders_id;
    public String playcount;
    public String users_id;   //发布型原声音发布者id
    public String date;
    public String sort;
    public String pic;
    public String categorys_id;
    public String work;
    public String types_id;
    public String tapcount;
}
