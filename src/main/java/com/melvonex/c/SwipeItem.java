/*
 * Lets a list row expose its SwipeLayout so SwipeListView can compare rows.
 */
package com.melvonex.c;

public interface SwipeItem
{
    public SwipeLayout getSwipeLayout();
}
