package app.fragment.proxy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link BaseFragmentView} driven by a presenter: {@link #createPresenter} makes it when the page's view is made,
 * the page is set as the presenter's view, and it is detached when the page is destroyed.
 */
public abstract class BasePresenterFragment<P extends ProxyDelegate> extends BaseFragmentView {
    public P presenter;

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    public void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) presenter.setDelegate(this);
    }

    /** The presenter is made with the page's view, so a page that creates itself its own way still gets one. */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (presenter == null) initPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detach();
        presenter = null;
    }
}
