package app.ad.loader;

/**
 * AD 匹配器。
 */
public interface AdMatcher {

    boolean matches(Object filter);
}
