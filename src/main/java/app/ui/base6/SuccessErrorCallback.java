package app.ui.base6;

/**
 * 带返回数据的回调
 */
public interface SuccessErrorCallback {
    /**
     * success
     */
    void onSuccess(Object data);

    /**
     * failure
     */
    void onFailure(Object e);
}
