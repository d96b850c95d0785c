package sdk.content.internal.core.util;

import app.tnc.util.Clock;

/** The clock the content requests are stamped with: the request signer's clock. */
public final class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return Clock.getInstance().currentTimeMillis();
    }
}
