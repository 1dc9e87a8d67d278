/*
 * Wraps the AppResponse payment parameters together with a notify_url string.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

public class ResponseData implements BaseMarker {
    public String notify_url;
    public AppResponse app_response;
}
