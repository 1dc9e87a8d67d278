/*
 * Response body that adds a single MoneyMode money object to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.MoneyMode;

public class MoneyResponse extends BaseResponse {
    public MoneyMode money;
}
