package app.ad.loader;

/**
 * AD 过滤器 SAM。
 */
public interface AdFilter {

    boolean accepts(Object event);
}
