/*
 * Maps a single layout to its binding. getDataBinder builds a VideoMediaBinding only for
 * fragment_video_media and returns null for other layouts and for multi-root views, and
 * getLayoutId maps that layout's root tag back to its id.
 */
package app.sdk.retry.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

/** Maps the video tab's layout (fragment_video_media) to its binding. */
public class VideoMediaBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/fragment_video_media_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_video_media) return null;
        // The root view must carry the tag that the binding compiler writes for this layout; any
        // other tag fails here.
        if (!TAG.equals(view.getTag())) throw new IllegalArgumentException("The tag for fragment_video_media is invalid. Received: " + view.getTag());
        return new VideoMediaBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means the tag belongs to no layout this mapper knows.
        return TAG.equals(tag) ? R.layout.fragment_video_media : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
