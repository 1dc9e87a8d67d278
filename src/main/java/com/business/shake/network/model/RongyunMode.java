/*
 * Holds a code, a userId and a token, all as strings.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

public class RongyunMode implements BaseMarker {

    public String code;
    public String userId;
    public String token;
}
