package com.business.shake.network.model;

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
    // 认证状态: "0" none, "1" submitted and waiting for review, "2" verified
    public String vip;

    /**
     * A verified user (认证).
     */
    public boolean isVIP() {
        return "2".equals(vip);
    }

    /**
     * A submitted verification waits for review.
     */
    public boolean isVIPing() {
        return "1".equals(vip);
    }
}
