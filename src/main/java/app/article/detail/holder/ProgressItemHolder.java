package app.article.detail.holder;

/** A news row that shows how far its article was read. */
public interface ProgressItemHolder {
    void setProgress(int progress);
}
