/*
 * Extends ViewRefs with methods that create, inflate and bind a view for a ViewRequest, a
 * notifyBound callback, and a view slot read through getView and written through setView. It
 * redeclares all thirteen ViewRefs getters with the same signatures, which leaves their contract
 * unchanged.
 */
package app.ui.row;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.ads.request.config.slot.ViewRequest;

public interface AdViewRenderer extends ViewRefs {

    View getView();

    @Override
    ViewGroup getRootLayout();

    @Override
    List<View> getAllViews();

    @Override
    List<View> getChildViews();

    @Override
    View getIconView();

    @Override
    ViewGroup getContainer();

    @Override
    TextView getTitleText();

    @Override
    ImageView getIconImage();

    @Override
    int getLayoutId();

    View createView(Context context, ViewRequest container);

    @Override
    TextView getBodyText();

    @Override
    View getActionView();

    @Override
    View getCloseView();

    View inflateView(Context context, ViewGroup parent, ViewRequest container);

    @Override
    TextView getSubtitleText();

    /**
     * Like inflateView, and unlike createView, this receives a parent ViewGroup. The interface
     * itself fixes no order of calls among these methods.
     */
    View bind(Context context, ViewGroup parent, ViewRequest container);

    void notifyBound(ViewRequest container);

    @Override
    View getDividerView();

    void setView(View view);
}
