/*
 * Supplies a native ad's root as a full-width, wrap-content FrameLayout padded from the given
 * Rect. The same frame serves as the media container.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.page.controller.CardItem;
import app.widget.view.NativeViewRenderer;

/** Draws a native card as the ad's own view, inside a frame padded by the given rect. */
public class DefaultNativeModelRender extends NativeViewRenderer {

    private final Rect padding;
    private FrameLayout container;

    public DefaultNativeModelRender(Rect padding) {
        this.padding = padding;
    }

    @Override
    public View getRoot(Context context, ViewGroup group, CardItem item) {
        // Each call replaces the stored frame. So getMediaContainer returns the frame from the
        // latest getRoot call, and null before the first one.
        container = new FrameLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        return container;
    }

    @Override
    public ViewGroup getMediaContainer() {
        return container;
    }
}
