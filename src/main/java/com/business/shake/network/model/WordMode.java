/*
 * Holds one search keyword with its count as a string.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

//搜索关键字
public class WordMode implements BaseMarker {
    public String name;
    public String count;
}
