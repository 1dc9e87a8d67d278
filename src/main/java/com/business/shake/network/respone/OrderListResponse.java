/*
 * Response body that adds a data list of OrderListMode items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.OrderListMode;

import java.util.List;

public class OrderListResponse extends BaseResponse {
    public List<OrderListMode> data;
}
