/*
 * The adapter contract: setItems replaces the rows, and may receive null; addItems appends a later
 * page.
 */
package com.melvonex.listload;

import java.util.List;

public interface ListDataListener<T> {
    void setItems(List<T> result);
    void addItems(List<T> result);
}
