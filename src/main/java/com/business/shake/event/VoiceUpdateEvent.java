package com.business.shake.event;

import com.business.shake.base.BaseMarker;

/**
 * Posted after a voice was edited and saved.
 */
public class VoiceUpdateEvent implements BaseMarker {
}
