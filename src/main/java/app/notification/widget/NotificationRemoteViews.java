/*
 * Builds the RemoteViews for one notification row from a fixed layout. Each update shows exactly
 * one of two sections. A record with a description fills the item section: a numbered label, a
 * marker on the first row only, and a click fill-in intent that carries the description. Otherwise
 * the row shows a status message chosen by state.
 */
package app.notification.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.ginkgo.android.R;

import app.auth.model.MediaRecord;
import app.codec2.DecryptKt;
import app.common.util.AppContextHolder;

public final class NotificationRemoteViews extends RemoteViews {

    public NotificationRemoteViews() {
        super(
                AppContextHolder.INSTANCE.getContext().getPackageName(),
                R.layout.y_x
        );
    }

    /**
     * A null item and an empty description are treated alike, so bindItem always receives a record
     * with text.
     */
    public final void updateView(int index, MediaRecord item, int state) {

        String desc = item == null ? null : item.getDescription();
        boolean isEmpty = desc == null || desc.length() == 0;

        if (!isEmpty) {
            bindItem(index, item);
        } else {
            updateStatusText(state);
        }
    }

    /**
     * State 1 and state 2 each map to their own decoded message. Any other value shows an empty
     * string.
     */
    private void updateStatusText(int state) {

        setViewVisibility(R.id.y4c, View.GONE);
        setViewVisibility(R.id.npt, View.VISIBLE);

        String text;

        if (state == 1) {
            text = DecryptKt.decryptString(new byte[]{}, 243);
        } else if (state == 2) {
            text = DecryptKt.decryptString(new byte[]{}, 176);
        } else {
            text = "";
        }

        setTextViewText(R.id.npt, text);
    }

    /**
     * The label is one-based: index 0 shows 1, then a decoded separator, then the description. The
     * zru view is shown only for index 0.
     */
    private void bindItem(int index, MediaRecord item) {

        setViewVisibility(R.id.y4c, View.VISIBLE);
        setViewVisibility(R.id.npt, View.GONE);

        setTextViewText(
                R.id.j8w,
                (index + 1) + DecryptKt.decryptString(new byte[]{}, 194) + item.getDescription()
        );

        setViewVisibility(R.id.zru, index == 0 ? View.VISIBLE : View.GONE);

        Intent intent = new Intent();
        Bundle extras = new Bundle();

        extras.putString(
                DecryptKt.decryptString(new byte[]{}, 97),
                item.getDescription()
        );

        intent.putExtras(extras);

        // The fill-in intent only adds extras. Android merges it into the pending intent template
        // set on the hosting collection view.
        setOnClickFillInIntent(
                R.id.y4c,
                intent
        );
    }
}
