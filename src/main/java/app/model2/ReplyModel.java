package app.model2;

import api.mix.response.ApiResponse;

/** The answer to deleting a comment: the deleted comment's id. */
public class ReplyModel extends ApiResponse<Object> {
    public String commentId;

    public void setCommentId(String commentId) { this.commentId = commentId; }

    public String getCommentId() { return commentId; }
}
