/*
 * Response body that adds an orders list of AnswerMode items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.AnswerMode;

import java.util.List;

public class AnswerResponse extends BaseResponse {
    public List<AnswerMode> orders;
}
