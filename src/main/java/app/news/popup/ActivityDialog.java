/*
 * Dialog that keeps the Activity it was created for and silently skips show() once that activity
 * is finishing.
 */
package app.news.popup;

import android.app.Activity;
import android.app.Dialog;

public class ActivityDialog extends Dialog {
    public Activity activity;

    public ActivityDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
    }

    public boolean isActivityAlive() {
        return !activity.isFinishing();
    }

    @Override
    public void show() {
        // Returning early leaves the dialog unshown with no error, so callers cannot tell the show
        // was skipped.
        if (!isActivityAlive()) return;

        super.show();
    }

}
