/*
 * Shows a confirm/cancel dialog over an activity and reports the choice to an ActionListener. The
 * constructor stores the listener before initView wires the two buttons, so the click handlers use
 * the given listener. Each handler calls its callback and then dismisses. Back press and outside
 * taps are routed through the cancel listener to the same onCancel.
 */
package app.feed.ad.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.ginkgo.android.R;

import app.news.popup.ActivityDialog;
import app.res.ids.AppResources;

public class ActionDialog extends ActivityDialog {
    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Public, and may be null or replaced after construction; each callback checks it at click
     * time.
     */
    public ActionListener listener;

    public ActionDialog(Activity activity, ActionListener listener) {
        super(activity, R.style.sgp);
        this.listener = listener;
        initView();
    }

    public final void initView() {
        int layoutId = AppResources.LayoutResources.dialog_action;
        View view = LayoutInflater.from(InnerManager.getContext()).inflate(layoutId, null);
        setContentView(view);
        Button confirm = findViewById(AppResources.ViewIds.btn_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // Dismissing after the callback; dismiss() does not fire the cancel listener, so
                // onCancel runs only once here.
                dismiss();
            }
        });
        Button close = findViewById(AppResources.ViewIds.btn_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                // dismiss() rather than cancel(), so the OnCancelListener below does not fire and
                // the cancel button reports onCancel once.
                dismiss();
            }
        });

        // These two flags let back press and outside taps call cancel(), which fires the listener
        // set below.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Back press or outside tap reports the same onCancel as the cancel button, so callers
        // see one cancel path.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
