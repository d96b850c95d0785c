/*
 * Contract for an object that builds a content view on request and frees what it holds when
 * release() is called.
 */
package app.news.popup;

import android.view.View;

/**
 * 提供内容视图并可释放的接口。
 */
public interface AbstractRecyclerFragment {
    View createView();
    void release();
}
