/*
 * Inflates error_layout into itself and switches between an error view and a retry/replay layer as
 * load states change. Clicks on the error view's retry and on the replay image are passed to
 * listeners that can be set at any time. The playback callbacks are empty, and getView returns the
 * layout itself.
 */
package app.dp.view.error;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.host.core.view.DPErrorView;

import app.page.BaseFragment;
import app.res.R;

/**
 * Error layout with a retry / replay overlay
 */
public class ErrorLayout extends AbstractRecyclerFragment {

    /**
     * Shown or hidden through oo000ooO; its retry click goes to retryListener.
     */
    public DPErrorView errorView;
    /**
     * Read at click time, so they may be set or replaced after construction; null means clicks are
     * ignored.
     */
    public View.OnClickListener retryListener;
    public View.OnClickListener replayListener;
    public View retryLayout;
    public ImageView replayView;

    public ErrorLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(BaseFragment baseFragment) {
    }

    @Override
    public void showContent() {
        // Content hides both the error view and the retry layer.
        errorView.oo000ooO(false);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Loading shows the retry layer and hides the error view.
        retryLayout.setVisibility(View.VISIBLE);
        errorView.oo000ooO(false);
    }

    @Override
    public void onLoadError(int code, String msg, Throwable throwable) {
        // On error only the error view is visible; code, msg and throwable are not used.
        retryLayout.setVisibility(View.GONE);
        errorView.oo000ooO(true);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onBuffering(int start, int end) {
    }

    @Override
    public void onSeek(int start, int end) {
    }

    @Override
    public void onProgress(long id) {
    }

    /**
     * Called once from the constructor; every view field is null until it runs.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.error_layout, this, true);
        errorView = (DPErrorView) findViewById(R.id.error_view);
        retryLayout = findViewById(R.id.retry_view);
        TextView retryText = (TextView) findViewById(R.id.tv_retry_msg);
        replayView = (ImageView) findViewById(R.id.retry_replay);
        replayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry layer is hidden before replayListener runs, so the layer is gone even
                // without a listener.
                retryLayout.setVisibility(View.GONE);
                if (replayListener != null) {
                    replayListener.onClick(v);
                }
            }
        });
        errorView.setRetryListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
    }

    public void setOnClickRetry(OnClickListener listener) {
        this.retryListener = listener;
    }

    public void setOnClickRePlay(OnClickListener listener) {
        this.replayListener = listener;
    }

    /**
     * Whether the reloading layer is visible
     */
    public void setRetryLayoutVisible(boolean visible) {
        retryLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Set error page display
     */
    public void setErrorViewShow(boolean show) {
        errorView.oo000ooO(show);
    }
}
