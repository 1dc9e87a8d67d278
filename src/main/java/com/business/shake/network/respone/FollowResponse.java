/*
 * Response body that adds a follows list of Follow items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.Follow;

import java.util.List;

public class FollowResponse extends BaseResponse {
    public List<Follow> follows;
}
