/*
 * Response body that adds one UserInfo userinfo object to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.UserInfo;

public class UserInfoResponse extends BaseResponse {
    public UserInfo userinfo;
}
