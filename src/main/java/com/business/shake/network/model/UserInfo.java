/*
 * Extends User with profile-page extras: the user's comments, voices, orders and an isfollow flag.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

import java.util.List;

//用户详情
public class UserInfo extends User implements BaseMarker {
    //评论列表
    public List<Comment> comments_sound;
    //自己的声音列表
    public List<Voices> voices;
    // 订单列表
    public List<AnswerMode> orders;
    public boolean isfollow;
}
