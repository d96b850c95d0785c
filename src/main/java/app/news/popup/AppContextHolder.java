package app.news.popup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The dislike dialogs now showing: a dialog adds itself when shown and removes itself when dismissed. */
public final class AppContextHolder {
    private static final AppContextHolder COMPANION = new AppContextHolder();
    private final Set<DislikeDialog> showing = Collections.newSetFromMap(new WeakHashMap<>());

    public static AppContextHolder getCompanion() { return COMPANION; }

    public synchronized void add(DislikeDialog dialog) { showing.add(dialog); }

    public synchronized void remove(DislikeDialog dialog) { showing.remove(dialog); }
}
