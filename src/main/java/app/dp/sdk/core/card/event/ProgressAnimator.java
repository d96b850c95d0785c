package app.dp.sdk.core.card.event;

import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.BaseCardEvent;

/** The video card's pull-to-refresh progress (0 to 1 and past it), posted on the cards' bus by animate. */
public class ProgressAnimator extends BaseCardEvent {
    private static final ProgressAnimator INSTANCE = new ProgressAnimator();
    private float progress;

    public static ProgressAnimator getInstance() {
        return INSTANCE;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void animate() {
        AdDrawRegistry.getInstance().post(this);
    }
}
