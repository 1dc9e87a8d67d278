/*
 * Adds errorCode, errorMsg and a ResponseData payload to the inherited success and error strings.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.ResponseData;

public class RechargeResponse extends BaseResponse {
    public int errorCode;
    public String errorMsg;
    public ResponseData responseData;


}
