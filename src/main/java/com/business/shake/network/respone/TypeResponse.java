/*
 * Response body that adds a types list of TypeMode items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.TypeMode;

import java.util.List;

public class TypeResponse extends BaseResponse {
    public List<TypeMode> types;
}
