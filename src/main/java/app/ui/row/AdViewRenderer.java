package app.ui.row;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.sdk.core.ads.request.AdContainer;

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

    View createView(Context context, AdContainer container);

    @Override
    TextView getBodyText();

    @Override
    View getActionView();

    @Override
    View getCloseView();

    View inflateView(Context context, ViewGroup parent, AdContainer container);

    @Override
    TextView getSubtitleText();

    void bind(AdContainer container);

    @Override
    View getDividerView();

    void setView(View view);
}
