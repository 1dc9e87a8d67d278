/*
 * Response body that adds a voices list of Voices items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.Voices;

import java.util.List;

public class NewestResponse extends BaseResponse {

    public List<Voices> voices;
}
