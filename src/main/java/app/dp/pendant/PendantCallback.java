/*
 * Receives pendant events that PendantController derives from window focus changes.
 */
package app.dp.pendant;

// 具体的悬浮球处理由callback内部进行处理。
public interface PendantCallback {
    void onStateChanged(int type);
    void onDurationReady(int ad_duration_sec, int type);
    int getPendantType();
    void dismiss();
    void setPendantEnabled(boolean enable);
}
