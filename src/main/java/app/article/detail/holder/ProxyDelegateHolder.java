package app.article.detail.holder;

/** The news tabs screen's presenter; the screen loads its categories itself, so it only holds the screen. */
public class ProxyDelegateHolder extends app.fragment.proxy.BasePresenter<BasePresenter> {
}
