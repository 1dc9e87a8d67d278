package com.business.shake.network.model;

import android.text.TextUtils;

import com.business.shake.base.BaseMarker;

import java.io.Serializable;

/**
 * A user as the server sends it. Every field is held as a string.
 */
public class User implements BaseMarker, Serializable {
    public String id;
    public String username;
    public String headpic;
    public String money;
    // 身份类别, filled once the user is verified (认证)
    public String types_id;
    public String sign;
    public String sex;
    public String province;
    public String city;
    public String area;
    public String birth;
    public String price;
    public String contribution;
    // 认证状态: "1" while a submitted verification waits for review
    public String status;

    /**
     * A verified user (认证) is one with an identity type.
     */
    public boolean isVIP() {
        return !TextUtils.isEmpty(types_id);
    }

    /**
     * A verification is pending while the server marks it so and the user has no identity type yet.
     */
    public boolean isVIPing() {
        return "1".equals(status) && !isVIP();
    }
}
