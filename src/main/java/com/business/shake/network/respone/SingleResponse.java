/*
 * Response body that adds one SinglePageMode singlepage object to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.SinglePageMode;

public class SingleResponse extends BaseResponse {
    public SinglePageMode singlepage;
}
