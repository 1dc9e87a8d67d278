package com.business.shake.event;

import com.business.shake.base.BaseMarker;

/**
 * Posted when the held user's profile has changed; MainActivity refreshes its drawer.
 */
public class UserInfoEvent implements BaseMarker {
}
