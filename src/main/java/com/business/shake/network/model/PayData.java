/*
 * Holds one money transaction: amount, payment method, transaction number, the two users involved,
 * and year, mon and day as separate strings.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

public class PayData implements BaseMarker {
    public String id;
    public String users_id;
    public String money;// 金额
    public String type;
    public String payway;//支付方式
    public String sendid;//交易单号
    public String date;
    public String year;
    public String mon;
    public String day;
    public User users;
    public User getusers;
}
