/*
 * Singleton DelayedRunner exposed as INSTANCE; the private constructor prevents other instances.
 */
package app.ad.service.policy;

import app.ads.core.DelayedRunner;

/**
 * 默认广告策略。
 */
public final class DefaultAdPolicy extends DelayedRunner {

    public static final DefaultAdPolicy INSTANCE = new DefaultAdPolicy();

    private DefaultAdPolicy() {
    }
}
