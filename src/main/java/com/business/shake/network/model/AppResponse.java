/*
 * Carries the signed app payment parameters nested inside ResponseData.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;
import com.google.gson.annotations.SerializedName;

public class AppResponse implements BaseMarker {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the JSON key is mapped to packageName through Gson's
     * SerializedName.
     */
    @SerializedName("package")
    public String packageName;
    public String packagestr;
    public String noncestr;
    public String timestamp;
    public String sign;
}
