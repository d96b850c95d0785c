/*
 * Host callbacks for an ad: event dispatch, closing, and access to the activity and container
 * view.
 */
package app.ad.host;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * AD 宿主回调接口。
 */
public interface AdHost {

    boolean canHandle(Object segment);

    void dispatch(Object edt);

    void close();

    /** 返回关联的 Activity。 */
    Activity getActivity();

    /** 返回宿主容器视图。 */
    ViewGroup getParent();
}
