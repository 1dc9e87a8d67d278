/*
 * A page response: null items mean failure, hasMore enables pull-up.
 */
package com.melvonex.listload;

import java.util.List;

public interface PageResult<T> {
    boolean hasMore();
    List<T> getItems();
    String getMessage();
}
