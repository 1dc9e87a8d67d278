/*
 * Holds one of the user's sign-up entries, linking an order id to a Voices record and to the
 * original OVoice.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

//工坊报名list
public class OrderListMode implements BaseMarker {
    public String id;
    public String users_id;
    public String orders_id;
    public String ovoices_id;
    public String date;
    public Voices voices;
    public OVoice ovoices;
}
