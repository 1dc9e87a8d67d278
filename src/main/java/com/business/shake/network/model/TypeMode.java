/*
 * Holds one sound type and names the category it belongs to by categorys_id.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

public class TypeMode implements BaseMarker {

    public String id;
    public String name;
    public String categorys_id;
}
