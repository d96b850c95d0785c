package app.drop.anim;

import android.content.Context;

/** The full-size overlay DiggOverlayHelper lays over a screen: the drop animation view. */
public class AppContextHolder extends DropAnimationView {
    public AppContextHolder(Context context) {
        super(context);
    }
}
