/*
 * Pairs a scene code with the pendant view used for it; both fields are public, and toString
 * prints them for logs.
 */
package app.dp.pendant;

import android.view.View;

/**
 * 场景和悬浮球的对应
 */
public class ScenePendant {

    public View mPendant;//悬浮球
    public int mScene;//标志 用在哪里的悬浮球

    public ScenePendant(int scene, View pendant) {
        this.mScene = scene;
        this.mPendant = pendant;
    }

    public View getPendant() {
        return mPendant;
    }

    @Override
    public String toString() {
        return "ScenePendant{" +
                "mScene=" + mScene +
                ", mPendant=" + mPendant +
                '}';
    }
}
