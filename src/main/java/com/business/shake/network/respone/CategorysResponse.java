/*
 * Adds the categorys list of Categorys records to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.Categorys;

import java.util.List;

public class CategorysResponse extends BaseResponse {
    
    public List<Categorys> categorys;
}
