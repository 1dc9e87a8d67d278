/*
 * Wraps a payment outcome as an int state; isSuccess is true only when state equals
 * STATES_SUCCESS, which is zero.
 */
package com.business.shake.pay;

import com.business.shake.base.BaseMarker;

public class PayEvent implements BaseMarker {

    public static final int STATES_SUCCESS = 0;
    public static final int STATES_FAIELD = 1;

    public int state;

    public PayEvent(int state) {
        this.state = state;
    }

    public boolean isSuccess() {
        return state == STATES_SUCCESS;
    }

}
