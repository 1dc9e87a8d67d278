/*
 * Response body that adds a comments list of Comment items to BaseResponse.
 */
package com.business.shake.network.respone;

import com.business.shake.network.model.Comment;

import java.util.List;

public class CommentsResultResponse extends BaseResponse {

    public List<Comment> comments;
}
