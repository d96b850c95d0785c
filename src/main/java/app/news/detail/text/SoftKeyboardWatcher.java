/*
 * Runs on every global layout of the view's tree and compares the window's visible frame with the
 * root view's height. Listeners hear only changes of the open state, with the covered height when
 * it opens.
 */
package app.news.detail.text;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/** Tells when the soft keyboard opens or closes over the view's window: a quarter of the screen or more covered counts as open. */
public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed();
    }

    private final View view;
    private final List<KeyboardListener> listeners = new ArrayList<>();
    private boolean open;

    public SoftKeyboardWatcher(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int screen = view.getRootView().getHeight();
        int covered = screen - visible.bottom;
        // A root 2000 px tall with visible bottom 1200 gives 800 covered, which is at least 500,
        // so it reports open with height 800. A zero root height before layout counts as closed.
        boolean nowOpen = screen > 0 && covered >= screen / 4;
        if (nowOpen == open) return;
        open = nowOpen;
        // Looping over a copy lets a listener add listeners during its callback without a
        // ConcurrentModificationException.
        for (KeyboardListener l : new ArrayList<>(listeners)) {
            if (nowOpen) l.onKeyboardOpened(covered); else l.onKeyboardClosed();
        }
    }
}
