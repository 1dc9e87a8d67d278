package com.business.shake.common;

import com.business.shake.base.BaseMarker;

/**
 * Posted after a login; the list fragments reload their first page on it.
 */
public class LoggedInEvent implements BaseMarker {
}
