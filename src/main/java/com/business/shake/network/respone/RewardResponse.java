/*
 * Response body that adds a rewards list of RewardMode items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.RewardMode;

import java.util.List;

public class RewardResponse extends BaseResponse {

    public List<RewardMode> rewards;
}
