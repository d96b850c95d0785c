/*
 * Builds a non-cancelable dialog in code: a vertical, centered layout padded by 16 dp that holds a
 * spinner above a message line, which setMessage fills and hides when the text is empty.
 */
package androidx.appcompat.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small blocking dialog with a spinner and an optional message. */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Back presses do not dismiss it, so the caller must call dismiss.
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels and truncated; for example, density 2.0 gives 32 px on each
        // side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        root.addView(messageView);
        setContentView(root);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // Null or empty text hides the line so the spinner stands alone; until the first call the
        // line is visible but empty.
        messageView.setVisibility(message == null || message.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
