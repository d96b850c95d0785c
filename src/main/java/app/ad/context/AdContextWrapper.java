/*
 * Wraps an Android Context by delegating everything to the supplied base context.
 */
package app.ad.context;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * 广告上下文包装器。
 */
public final class AdContextWrapper extends ContextWrapper {
    public AdContextWrapper(Context base) {
        super(base);
    }
}
