/*
 * Singleton DelayedRunner for splash ads, reachable only through INSTANCE.
 */
package app.ad.service.splash.policy;

import app.ads.core.DelayedRunner;

/**
 * 默认开屏策略。
 */
public final class DefaultSplashPolicy extends DelayedRunner {

    public static final DefaultSplashPolicy INSTANCE = new DefaultSplashPolicy();

    private DefaultSplashPolicy() {
    }
}
