package app.article.detail.holder;

/** The news presenter's contract; its tab calls the presenter through its own class, so it declares no member. */
public interface BaseCheck {
}
