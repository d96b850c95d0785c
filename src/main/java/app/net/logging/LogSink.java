/*
 * Defines a logging callback that takes a level, a tag and a message, with a default sink that
 * passes the message and level to AdSlot2 and drops the tag.
 */
package app.net.logging;

import ads.core.slot.AdSlot2;

public interface LogSink {

    void log(int level, String tag, String message);

    public static final LogSink DEFAULT = new LogSink() {
        @Override
        public void log(int level, String tag, String message) {
            // The tag is not passed on, and the third argument is always null.
            AdSlot2.getInstance().log(message, level, null);
        }
    };
}
