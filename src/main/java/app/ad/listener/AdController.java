package app.ad.listener;

/**
 * 广告控制器。
 */
public interface AdController {

    /** 上报错误。 */
    void reportError(int code, String msg);

    /** 将控制器绑定到指定 AD 句柄。 */
    void attach(AdHandle handle);

    /** 解除绑定。 */
    void detach();
}
