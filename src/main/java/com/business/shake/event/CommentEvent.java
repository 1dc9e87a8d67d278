package com.business.shake.event;

import com.business.shake.base.BaseMarker;

/**
 * Posted when a push about a comment or an evaluation arrives.
 */
public class CommentEvent implements BaseMarker {
}
