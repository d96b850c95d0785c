/*
 * Shows a confirmation alert before a comment is deleted. create keeps the context and setListener
 * the listener. show builds the OK/Cancel dialog, which calls onConfirm with the id given to show,
 * or onCancel.
 */
package sdk.content.internal.core.feed.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.news.detail.text.CommentSubmitListener;

/** Asks whether to delete a comment: confirming hands the comment's id to the listener. */
public class DeleteCommentDialog {
    private final Context context;
    private CommentSubmitListener listener;

    private DeleteCommentDialog(Context context) {
        this.context = context;
    }

    public static DeleteCommentDialog create(Context context) {
        return new DeleteCommentDialog(context);
    }

    public DeleteCommentDialog setListener(CommentSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener is read when a button is pressed, so one set after show still hears the answer.
     * With no listener, the buttons just close the dialog.
     */
    public void show(final String commentId) {
        new AlertDialog.Builder(context)
                .setMessage(com.ginkgo.android.R.string.comment_delete_confirm)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onConfirm(commentId);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }
}
