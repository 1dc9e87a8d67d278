package com.business.shake.event;

import com.business.shake.base.BaseMarker;

/**
 * Posted when a push of type "users" arrives.
 */
public class UserEvent implements BaseMarker {
}
