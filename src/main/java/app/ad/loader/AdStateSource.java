package app.ad.loader;

import kotlinx.coroutines.flow.Flow;

/**
 * 状态数据源接口。
 */
public interface AdStateSource {

    /** 查询当前是否已激活。 */
    boolean isActive();

    /** 查询当前状态码。 */
    int getStatus();

    /** 观察就绪态流。 */
    Flow<Boolean> observeReady();
}
