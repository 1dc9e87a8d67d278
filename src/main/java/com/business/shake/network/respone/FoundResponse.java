/*
 * Response body that adds a users list of User items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.User;

import java.util.List;

public class FoundResponse extends BaseResponse {

    public List<User> users;

}
