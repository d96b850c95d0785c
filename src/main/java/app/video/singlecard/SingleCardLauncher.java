/*
 * Resolves a scene id from the single-card video params and passes it, with the params and card
 * type, to a new VideoSingleCardPresenter. That presenter then loads the cards and reports them
 * through the factory callback.
 */
package app.video.singlecard;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import app.video.util.SceneUtils;

public class SingleCardLauncher {
    public String scene;

    public static SingleCardLauncher create() {
        return new SingleCardLauncher();
    }


    public void launch(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback, int type) {
        // A null params is looked up as the empty string. The resolved scene stays in the public
        // field after launch returns.
        scene = SceneUtils.findPrimaryItemId(params == null ? "" : params.mScene);
        // Fall back to the default card scene when none is mapped
        if (TextUtils.isEmpty(scene)) {
            scene = "open_sv_daoliu_card";
        }
        VideoSingleCardPresenter request = new VideoSingleCardPresenter();
        request.setParams(type, params, scene);
        request.loadCards(callback);
    }
}
