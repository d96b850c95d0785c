package app.model2;

import api.mix.response.ApiResponse;

/** The answer to publishing a comment: the new comment's id, text and create time. */
public class CommentModel extends ApiResponse<Object> {
    public String commentIdStr;
    public String commentText;
    public long createTime;

    public void setCommentIdStr(String commentIdStr) { this.commentIdStr = commentIdStr; }

    public void setCommentText(String commentText) { this.commentText = commentText; }

    public void setCreateTime(long createTime) { this.createTime = createTime; }

    public String getCommentId() { return commentIdStr; }

    public String getText() { return commentText; }

    /** The comment fragment reads the create time (seconds) under this name. */
    public Long getUserId() { return createTime; }
}
