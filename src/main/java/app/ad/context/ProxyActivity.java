package app.ad.context;

import android.app.Activity;
import android.os.Bundle;

/**
 * A blank activity the ad SDKs can be handed when no screen of the app is in front; it remembers the
 * running instance.
 */
public class ProxyActivity extends Activity {
    public static Activity activity;

    public static Activity getInstance() { return activity; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    protected void onDestroy() {
        if (activity == this) activity = null;
        super.onDestroy();
    }
}
