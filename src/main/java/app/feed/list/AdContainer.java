/*
 * Made through create with a context, the author and a confirm listener, then opened with show as
 * an alert dialog naming the author.
 */
package app.feed.list;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.feed.item.ItemDetail;
import app.res.R;

/** Asks before unfollowing an author; the listener runs on yes. */
public class AdContainer {
    private final Context context;
    private final ItemDetail author;
    private final View.OnClickListener onConfirm;

    private AdContainer(Context context, ItemDetail author, View.OnClickListener onConfirm) {
        this.context = context;
        this.author = author;
        this.onConfirm = onConfirm;
    }

    public static AdContainer create(Context context, ItemDetail author, View.OnClickListener onConfirm) {
        return new AdContainer(context, author, onConfirm);
    }

    public void show() {
        // A null title becomes an empty name, so the message never shows the text null.
        String name = author.getTitle() == null ? "" : author.getTitle();
        // Cancel only dismisses. The positive button calls the listener with a null view, so the
        // listener must not use its argument.
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.profile_unfollow_confirm, name))
                .setNegativeButton(R.string.profile_cancel, null)
                .setPositiveButton(R.string.profile_unfollow, (dialog, which) -> onConfirm.onClick(null))
                .show();
    }
}
