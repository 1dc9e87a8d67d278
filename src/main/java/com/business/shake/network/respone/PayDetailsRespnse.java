/*
 * Response body that adds a paydetails list of PayDetails items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.PayDetails;

import java.util.List;

public class PayDetailsRespnse extends BaseResponse {
    public List<PayDetails> paydetails;
}
