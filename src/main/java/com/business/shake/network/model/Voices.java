/*
 * Holds one voice item as shown in lists, with its author, play count and like count; isVoice
 * applies the same rule as VoiceDetailMode.
 */
package com.business.shake.network.model;

import android.text.TextUtils;

import com.business.shake.base.BaseMarker;

public class Voices implements BaseMarker {
    public String id;
    public String users_id;
    public String info;
    public String length;
    public String voiceurl; // 地址
    public String sort;
    public String pic;// 图片地址
    public String categorys_id;
    public String work;
    public String types_id;
    public String title;
    public String date;
    public String thedate;
    public User users;
    public String playcount;//播放次数
    public String agree;//点赞数

    // 类型为空或"1"，且地址不是mp4时视为声音
    public boolean isVoice() {
        // isEmpty is true for null, so equals and endsWith are reached only with a non-null
        // string. For example, types_id "1" with "clip.mp4" yields false, while a null types_id
        // with a null voiceurl yields true.
        return (TextUtils.isEmpty(types_id) || types_id.equals("1")) &&
                (TextUtils.isEmpty(voiceurl) || !voiceurl.endsWith(".mp4"));
    }
}
