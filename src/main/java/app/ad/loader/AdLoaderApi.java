package app.ad.loader;

/**
 * AD 加载入口接口。
 */
public interface AdLoaderApi {

    /** 是否已就绪。 */
    boolean isReady();

    /** 注册 AD 监听器。 */
    void registerListener(AdMatcher matcher);

    void unregisterListener(AdMatcher listener);

    /**
     * 根据拓扑名创建一个 {@link AbstractChain}。
     *
     * @param topology 拓扑名
     */
    AbstractChain createLoader(String topology);
}
