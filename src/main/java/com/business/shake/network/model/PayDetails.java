/*
 * Groups PayData records under one topdate heading for the money detail list.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

import java.util.List;

public class PayDetails implements BaseMarker {
    public String topdate;
    public List<PayData> data;
}
