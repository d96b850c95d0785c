/*
 * Success and failure callback that also exposes a cached value of type T through getValue.
 */
package app.ui.base6;

/**
 * 用来缓存结果的Callback
 */
public abstract class CachedValueCallback<T> implements SuccessErrorCallback {


    @Override
    public abstract void onSuccess(Object data);

    @Override
    public abstract void onFailure(Object e);

    /**
     * 获取缓存的值
     */
    public abstract T getValue();
}
