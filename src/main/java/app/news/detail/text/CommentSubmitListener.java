package app.news.detail.text;

/** Hears a confirm dialog: confirmed (with the value it confirms) or cancelled. */
public interface CommentSubmitListener {
    void onCancel();

    void onConfirm(String s);
}
