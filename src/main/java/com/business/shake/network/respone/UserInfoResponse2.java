/*
 * Response body that holds a plain User in userinfo instead of UserInfo.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.User;

public class UserInfoResponse2 extends BaseResponse {
    public User userinfo;
}
