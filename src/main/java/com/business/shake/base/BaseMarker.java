/*
 * An empty interface with no methods to implement.
 */
package com.business.shake.base;

public interface BaseMarker {
}
