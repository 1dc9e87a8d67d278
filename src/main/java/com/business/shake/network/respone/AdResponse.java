/*
 * Response body that adds an advers list of ADMode items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.ADMode;

import java.util.List;

public class AdResponse extends BaseResponse {
    public List<ADMode> advers;
}
