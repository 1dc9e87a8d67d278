package com.business.shake.event;

import com.business.shake.base.BaseMarker;

/**
 * Posted when the login state changes (login or logout).
 */
public class LoginEvent implements BaseMarker {
}
