/*
 * Login reply holding the User, a token string and a RongyunMode, plus the inherited status
 * fields.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.RongyunMode;
import com.business.shake.network.model.User;

public class LoginResponse extends BaseResponse {

    public User user;
    public String token;
    public RongyunMode rongyun_token;

}
