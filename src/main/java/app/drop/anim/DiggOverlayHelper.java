/*
 * Adds a new full-size AppContextHolder view to an activity's content root or to a given container
 * and returns it. It returns null instead when the shared loader's policy is not enabled, the
 * activity is null or finishing, or the container is not a FrameLayout or RelativeLayout.
 */
package app.drop.anim;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * 工具方法，将AppContextHolder加到合适的容器中去
 */
public class DiggOverlayHelper {

    /**
     * 工具方法，将AppContextHolder加到合适的容器中去
     */
    @SuppressWarnings("unused")
    @Nullable
    public static AppContextHolder attachToActivity(Activity activity) {
        // The default policy reports disabled, so this returns null until setPolicy supplies an
        // enabled one.
        if (!MultiDiggResourceLoader.getInstance().isReady()) {
            return null;
        }
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // The content root goes through attachToContainer, which repeats the readiness check and
        // tests the container's type.
        ViewGroup contentRoot = activity.findViewById(android.R.id.content);
        return attachToContainer(contentRoot);
    }

    /**
     * 工具方法，将AppContextHolder加到合适的容器中去
     */
    @Nullable
    public static AppContextHolder attachToContainer(ViewGroup container) {
        if (!MultiDiggResourceLoader.getInstance().isReady()) {
            return null;
        }
        if (!isSupportedContainer(container)) {
            return null;
        }
        AppContextHolder holder = new AppContextHolder(container.getContext());
        // The holder is created from the container's context and set to MATCH_PARENT in both
        // directions, so it covers the container's whole area.
        container.addView(holder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    public static boolean isSupportedContainer(ViewGroup container) {
        // Subclasses of either layout also pass, and a null container fails both instanceof tests.
        return container instanceof RelativeLayout || container instanceof FrameLayout;
    }
}
