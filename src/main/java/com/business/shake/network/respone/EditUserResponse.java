/*
 * User subclass that carries its own success and error strings, with no isSuccess check.
 */
package com.business.shake.network.respone;

import com.business.shake.base.BaseMarker;
import com.business.shake.network.model.User;

public class EditUserResponse extends User implements BaseMarker {

    public String success;
    public String error;

}
