package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.core.model.ApiResponse;
import app.core.model.ValueCallback2;

/**
 * 图片加载服务接口
 * 提供回调式和View绑定式两种图片加载方式
 */
public interface ImageLoader {

    boolean loadBitmap(Context context, Object target, int width, int height, ValueCallback2<ApiResponse<Bitmap>> callback);

    boolean preloadBitmap(Context context, Object target, int width, int height, ValueCallback2<ApiResponse<Bitmap>> callback);

    boolean loadIntoView(ImageView imageView, Object target, int placeholderId, int errorId, int width, int height);

    boolean preloadIntoView(ImageView imageView, Object target, int placeholderId, int errorId, int width, int height);

    /**
     * 回调式图片加载方法
     *
     * @param context     上下文
     * @param target      图片源
     * @param width       目标宽度（像素）
     * @param height      目标高度（像素）
     * @param placeholder 占位图资源ID
     * @param callback    加载结果回调
     * @return 是否成功发起加载请求
     */
    boolean loadBitmapWithCallback(Context context, Object target, int width, int height, int placeholder, ValueCallback2<ApiResponse<Bitmap>> callback);

    /**
     * View绑定式图片加载方法
     * 直接将图片加载到指定的ImageView中，支持占位图和错误图
     *
     * @param imageView   目标ImageView
     * @param target      图片源
     * @param width       目标宽度（像素）
     * @param height      目标高度（像素）
     * @param placeholder 占位图资源ID
     * @param error       加载失败时的错误图资源ID
     * @param fallback    fallback图片资源ID
     * @return 是否成功发起加载请求
     */
    boolean loadIntoViewWithPlaceholder(ImageView imageView, Object target, int width, int height, int placeholder, int error, int fallback);


    /**
     * Glide式链式加载, 跟随 view 的生命周期
     *
     * @param view 目标View
     * @return 请求管理器
     */
    static com.bumptech.glide.RequestManager with(android.view.View view) {
        return com.bumptech.glide.Glide.with(view);
    }
}
