/*
 * Response body that adds a gifts list of GifMode items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.GifMode;

import java.util.List;

public class GiftsResponse extends BaseResponse {
    public List<GifMode> gifts;
}
