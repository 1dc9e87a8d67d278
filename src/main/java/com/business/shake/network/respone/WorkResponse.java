/*
 * Response body that adds a words list of WordMode items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.WordMode;

import java.util.List;

public class WorkResponse extends BaseResponse {
    public List<WordMode> words;
}
