/*
 * Holds a full voice detail with its author, like count, three separate comment lists and related
 * orders; isVoice classifies it from types_id and the URL suffix.
 */
package com.business.shake.network.model;

import android.text.TextUtils;

import com.business.shake.base.BaseMarker;

import java.util.List;

public class VoiceDetailMode implements BaseMarker {
    public String id;
    public String users_id;
    public String info;
    public String length;// 时间
    public String voiceurl;// 地址
    public String sort;
    public String pic;//大图片地址
    public String categorys_id;
    public String work;
    public String types_id;//1是声音
    public String date;
    public String playcount;// 播放次数
    public String agree;//赞
    public User users;
    public List<Comment> comments_pd;//声音评论
    public List<Comment> comments_sound;//声音留言
    public List<Comment> comments_move;//动态评论
    public List<AnswerMode> orders;// 声音列表
    public boolean is_agrees;

    public String title;
    public String type;

    // 类型为空或"1"，且地址不是mp4时视为声音
    public boolean isVoice() {
        // TextUtils.isEmpty treats null and "" alike, so equals and endsWith only run on non-null
        // strings. Both halves must hold: types_id "1" with "a.mp4" gives false, types_id "2"
        // gives false whatever the URL, and both null gives true. The suffix check is
        // case-sensitive, so ".MP4" still counts as a voice.
        return (TextUtils.isEmpty(types_id) || types_id.equals("1")) &&
                (TextUtils.isEmpty(voiceurl) || !voiceurl.endsWith(".mp4"));
    }
}
