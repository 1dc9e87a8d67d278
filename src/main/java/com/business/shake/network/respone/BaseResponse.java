/*
 * Common base for response bodies, holding success and error strings; isSuccess reports true
 * whenever error is null or empty.
 */
package com.business.shake.network.respone;

import android.text.TextUtils;

import com.business.shake.base.BaseMarker;

public class BaseResponse implements BaseMarker {

    public String success;
    public String error;

    public boolean isSuccess() {
        return TextUtils.isEmpty(error);
    }
}
