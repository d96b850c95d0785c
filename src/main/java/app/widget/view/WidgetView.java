/*
 * Contract for a widget view that is created or registered from a Context, a parent ViewGroup and
 * a CardItem, and that keeps a View through a get and set pair. showConsumer reports a Boolean
 * through a ValueCallback2.
 */
package app.widget.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.core.model.ValueCallback2;
import app.page.controller.CardItem;

public interface WidgetView {
    View createView(Context context, ViewGroup container, CardItem cardItem);

    View getView();

    void registerView(Context context, ViewGroup parent, CardItem cardItem);

    void setView(View view);

    void showConsumer(ViewGroup parent, ValueCallback2<Boolean> callback);

    /** A widget view that renders a native ad's card. */
    interface Renderer extends WidgetView {
    }
}
