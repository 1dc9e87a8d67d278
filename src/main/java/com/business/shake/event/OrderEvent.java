package com.business.shake.event;

import com.business.shake.base.BaseMarker;

/**
 * Posted when a push about an order or an answer arrives.
 */
public class OrderEvent implements BaseMarker {
}
