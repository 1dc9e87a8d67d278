package com.business.shake.event;

import com.business.shake.base.BaseMarker;

/**
 * Posted after a verification request was accepted by the server.
 */
public class AuthSuccessEvent implements BaseMarker {
}
