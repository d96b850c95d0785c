/*
 * Create it with a context, the author and a listener, call setBlock if needed, then call show.
 * The block flag picks both the message and the positive button's text, so one class serves both
 * block and unblock.
 */
package app.feed.list;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.feed.item.ItemDetail;
import app.res.R;

/** Asks before blocking (or unblocking) an author; the listener runs on yes. */
public class HolderConfirm {
    private final Context context;
    private final ItemDetail author;
    private final View.OnClickListener onConfirm;
    /**
     * Defaults to block; call setBlock(false) before show to get the unblock wording.
     */
    private boolean block = true;

    private HolderConfirm(Context context, ItemDetail author, View.OnClickListener onConfirm) {
        this.context = context;
        this.author = author;
        this.onConfirm = onConfirm;
    }

    public static HolderConfirm create(Context context, ItemDetail author, View.OnClickListener onConfirm) {
        return new HolderConfirm(context, author, onConfirm);
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public void show() {
        // A null title is shown as an empty name.
        String name = author.getTitle() == null ? "" : author.getTitle();
        // The listener gets a null view and runs only on the positive button.
        new AlertDialog.Builder(context)
                .setMessage(context.getString(block ? R.string.profile_block_confirm : R.string.profile_unblock_confirm, name))
                .setNegativeButton(R.string.profile_cancel, null)
                .setPositiveButton(block ? R.string.profile_block : R.string.profile_unblock,
                        (dialog, which) -> onConfirm.onClick(null))
                .show();
    }
}
