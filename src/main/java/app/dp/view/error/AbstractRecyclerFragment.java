package app.dp.view.error;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.page.BaseFragment;

/**
 * Base of the player's overlay layers (ErrorLayout): a frame attached to the host fragment and told
 * of content, loading, load errors, release, buffering, seeks and progress.
 */
public abstract class AbstractRecyclerFragment extends FrameLayout {

    public AbstractRecyclerFragment(@NonNull Context context) {
        super(context);
    }

    public abstract View getView();

    public abstract void attach(BaseFragment baseFragment);

    public abstract void showContent();

    public abstract void showLoading();

    public abstract void onLoadError(int code, String msg, Throwable throwable);

    public abstract void onRelease();

    public abstract void onBuffering(int start, int end);

    public abstract void onSeek(int start, int end);

    public abstract void onProgress(long id);
}
