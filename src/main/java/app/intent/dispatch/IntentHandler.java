package app.intent.dispatch;

import android.content.Context;
import android.content.Intent;

/** Opens the screen an intent asks for; the handler with the higher priority for an intent wins. */
public interface IntentHandler {
    int handleIntent(Context context, Intent intent);

    int getPriority(Context context, Intent intent);

    /** Hands the intent to this handler when it takes it (priority above 0). */
    default void dispatch(Context context, Intent intent) {
        if (getPriority(context, intent) > 0) {
            handleIntent(context, intent);
        }
    }

    /** Takes no intent. */
    class Stub implements IntentHandler {
        @Override
        public int handleIntent(Context context, Intent intent) {
            return -1;
        }

        @Override
        public int getPriority(Context context, Intent intent) {
            return 0;
        }
    }
}
