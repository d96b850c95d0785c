/*
 * Exposes the parts of a row view: title, body and subtitle texts, icon, action, close and divider
 * views, root and container groups, two view lists and a layout resource id.
 */
package app.ui.row;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public interface ViewRefs {

    TextView getTitleText();

    TextView getBodyText();

    TextView getSubtitleText();

    View getIconView();

    View getActionView();

    View getCloseView();

    View getDividerView();

    ViewGroup getRootLayout();

    ViewGroup getContainer();

    ImageView getIconImage();

    List<View> getAllViews();

    List<View> getChildViews();

    int getLayoutId();
}
