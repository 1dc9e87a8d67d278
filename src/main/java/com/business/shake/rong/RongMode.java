/*
 * Declares no members of its own; it only implements BaseMarker.
 */
package com.business.shake.rong;

import com.business.shake.base.BaseMarker;

public class RongMode implements BaseMarker {
}
