/*
 * Builds a comment box in code: a horizontal row holding a text field and a send button, pinned to
 * the bottom of the window at full width. Sending passes the current text to the callback, clears
 * the box and dismisses the dialog. create simply calls the constructor.
 */
package app.news.detail.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A bottom dialog to write a comment: a text box with the hint and a send button that hands the text over and clears the box. */
public class CommentInputDialog extends Dialog {

    public interface Callback {
        void onInput(String content);
    }

    public final EditText input;

    public CommentInputDialog(Activity activity, Callback callback, String hint) {
        super(activity);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(activity);
        input.setHint(hint);
        // Width 0 with weight 1 lets the field fill whatever width the button leaves.
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            // The text is passed even when empty. A null callback only skips the hand-off, and the
            // box is still cleared and dismissed.
            if (callback != null) callback.onInput(input.getText().toString());
            input.setText("");
            dismiss();
        });
        row.addView(send);
        setContentView(row);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static CommentInputDialog create(Activity activity, Callback callback, String hint) {
        return new CommentInputDialog(activity, callback, hint);
    }
}
