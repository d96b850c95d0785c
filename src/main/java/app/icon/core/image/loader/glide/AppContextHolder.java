/*
 * Subclasses Glide's request builder so that every chained setting returns this same builder type
 * instead of the plain RequestBuilder, keeping a fluent chain typed end to end. Each override only
 * calls the superclass method and casts its result, so the load model, options, listeners,
 * thumbnails and error requests all live in superclass state. The casts rely on the superclass
 * handing back this builder or a clone of it, and cloning keeps the runtime class. After lock,
 * further setters throw; after autoClone, each setter works on a copy.
 */
package app.icon.core.image.loader.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * @Describe Request创建者
 */
public class AppContextHolder<TranscodeType>
        extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Fresh builder for transcodeClass; the Glide instance, RequestManager and Context go straight
     * to the superclass, which keeps them for building and starting the request.
     */
    public AppContextHolder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Starts from the settings of other but produces transcodeClass results;
     * getDownloadOnlyRequest uses this path to turn a builder into a File-typed one.
     */
    public AppContextHolder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    // Public API.

    // Copies this request with File as the result type and applies the base class's preset options.
    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<File> getDownloadOnlyRequest() {
        // The diamond infers File from File.class. apply is called on the newly built copy, so
        // the returned object is the File-typed copy, not this request.
        return new AppContextHolder<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> load(@Nullable String string) {
        // The cast only narrows the static type so the caller keeps the subclass API for the next
        // chained call; the returned object is the one the superclass produced.
        return (AppContextHolder<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> disallowHardwareConfig() {
        return (AppContextHolder<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> load(@Nullable Uri uri) {
        return (AppContextHolder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> bitmapTransformation) {
        // The optional variants skip resources the transformation cannot handle instead of failing
        // the load, unlike transform with the same argument.
        return (AppContextHolder<TranscodeType>) super.optionalTransform(bitmapTransformation);
    }

    /**
     * The 0 to 100 range is a lint annotation only. This override passes any int through
     * unchecked, as do the ranges on timeout, frame and sizeMultiplier.
     */
    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (AppContextHolder<TranscodeType>) super.encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> error(@DrawableRes int resourceId) {
        // The resource shown when the load fails; it does not start a second load, unlike the
        // error overloads taking a model or a builder.
        return (AppContextHolder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> onlyRetrieveFromCache(boolean onlyCache) {
        // With true, a cache miss ends the load as a failure instead of fetching from the source.
        return (AppContextHolder<TranscodeType>) super.onlyRetrieveFromCache(onlyCache);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppContextHolder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        // Same skip-instead-of-fail rule as the Bitmap overload, but limited to resources of
        // resourceClass.
        return (AppContextHolder<TranscodeType>) super.optionalTransform(resourceClass,
                transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> centerCrop() {
        return (AppContextHolder<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> optionalCenterCrop() {
        return (AppContextHolder<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // Replaces any listeners added before; null leaves the request with none, whereas
        // addListener appends to the current list.
        return (AppContextHolder<TranscodeType>) super.listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public AppContextHolder<TranscodeType> signature(@NonNull Key key) {
        // The key becomes part of the cache key, so a new key for the same model misses earlier
        // cached entries.
        return (AppContextHolder<TranscodeType>) super.signature(key);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) {
        // Settings made in other override the ones already on this builder; settings other leaves
        // unset are kept.
        return (AppContextHolder<TranscodeType>) super.apply(other);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (AppContextHolder<TranscodeType>) super.theme(theme);
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> error(Object model) {
        // Names a second model to load when the primary load fails, built from this builder's
        // settings.
        return (AppContextHolder<TranscodeType>) super.error(model);
    }

    @Override
    @NonNull
    public AppContextHolder<TranscodeType> lock() {
        // Any later setter on this builder throws until a clone is taken, which is how shared
        // default options are kept from being changed by accident.
        return (AppContextHolder<TranscodeType>) super.lock();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (AppContextHolder<TranscodeType>) super.encodeFormat(compressFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> optionalFitCenter() {
        return (AppContextHolder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (AppContextHolder<TranscodeType>) super.format(format);
    }

    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> clone() {
        // Gives an independent copy, so settings made on it afterwards leave this builder
        // unchanged; the return type is narrowed so the copy keeps the subclass API.
        return (AppContextHolder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses what, if anything, is written to the disk cache: the source data, the
        // transformed result, both or neither.
        return (AppContextHolder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // Sets the class decoded from the model before it is transcoded to TranscodeType.
        return (AppContextHolder<TranscodeType>) super.decode(resourceClass);
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> optionalCenterInside() {
        return (AppContextHolder<TranscodeType>) super.optionalCenterInside();
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // Shown while the load runs; a Drawable is held directly, unlike the resource-id overload,
        // which is resolved later.
        return (AppContextHolder<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public AppContextHolder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // The errorBuilder runs only after the primary request fails; passing null removes an
        // error request set earlier.
        return (AppContextHolder<TranscodeType>) super.error(errorBuilder);
    }

    @CheckResult
    @Override
    @Deprecated
    @NonNull
    public AppContextHolder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated alias kept so older callers still compile; the superclass handles the
        // transformations.
        return (AppContextHolder<TranscodeType>) super.transforms(transformations);
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> fallback(@Nullable Drawable drawable) {
        // Shown when the model is null, so a missing model can look different from a failed load.
        return (AppContextHolder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    @Deprecated
    @CheckResult
    public AppContextHolder<TranscodeType> load(@Nullable URL url) {
        // Deprecated URL overload; the URL is stored as the model like any other type.
        return (AppContextHolder<TranscodeType>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppContextHolder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores value under option, replacing any earlier value for the same option on this
        // builder.
        return (AppContextHolder<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> centerInside() {
        return (AppContextHolder<TranscodeType>) super.centerInside();
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> load(@Nullable Object model) {
        return (AppContextHolder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    @SafeVarargs
    @CheckResult
    public final AppContextHolder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requests) {
        // Java allows SafeVarargs only on final, static or private methods, so this override must
        // be final; the builders run alongside the main request, and the first to finish is shown
        // until the main one arrives.
        return (AppContextHolder<TranscodeType>) super.thumbnail(requests);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> optionalCircleCrop() {
        return (AppContextHolder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        // Appends to the listener list instead of replacing it, so several callers can each
        // observe the same request.
        return (AppContextHolder<TranscodeType>) super.addListener(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> dontAnimate() {
        // Turns off the transition animation when the image is shown.
        return (AppContextHolder<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> override(int size) {
        // Shorthand for a square size, so override(100) asks for a 100 by 100 result.
        return (AppContextHolder<TranscodeType>) super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> error(@Nullable Drawable drawable) {
        return (AppContextHolder<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Sets the animation used when the result is shown; dontAnimate turns it off.
        return (AppContextHolder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Unlike sizeMultiplier, this float overload has no range annotation, so lint places no limit on the
     * value here.
     */
    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (AppContextHolder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> requests) {
        // The List form of the varargs thumbnail overload.
        return (AppContextHolder<TranscodeType>) super.thumbnail(requests);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppContextHolder<TranscodeType> transform(@NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        // Required form: a resource of resourceClass that this transformation cannot handle makes
        // the load fail, unlike optionalTransform.
        return (AppContextHolder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> load(@Nullable byte[] model) {
        // The bytes are the model, so the cache key cannot come from a path or URL.
        return (AppContextHolder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> load(@Nullable File file) {
        return (AppContextHolder<TranscodeType>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The id may name a drawable or a raw resource, as both annotations allow.
        return (AppContextHolder<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (AppContextHolder<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> load(@Nullable Drawable drawable) {
        return (AppContextHolder<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Resource-id form of placeholder; the id is resolved to a drawable when the request runs.
        return (AppContextHolder<TranscodeType>) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> timeout(@IntRange(from = 0) int timeoutMs) {
        return (AppContextHolder<TranscodeType>) super.timeout(timeoutMs);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Resource-id form of fallback, used the same way when the model is null.
        return (AppContextHolder<TranscodeType>) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> dontTransform() {
        // Drops transformations set earlier, including those added by centerCrop, fitCenter or
        // circleCrop, so the result keeps the decoded shape.
        return (AppContextHolder<TranscodeType>) super.dontTransform();
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> skipMemoryCache(boolean skipMemory) {
        // With true, the in-memory cache is neither read nor written for this request; the disk
        // cache still follows diskCacheStrategy.
        return (AppContextHolder<TranscodeType>) super.skipMemoryCache(skipMemory);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // Decides how the source is scaled down during decoding toward the target size, separately
        // from transformations applied afterwards.
        return (AppContextHolder<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations are applied in the order given, and together they replace any
        // single transformation set before.
        return (AppContextHolder<TranscodeType>) super.transform(transformations);
    }

    @NonNull
    @Override
    public AppContextHolder<TranscodeType> autoClone() {
        // Locks the builder, but unlike lock each later setter works on a clone, so the builder it
        // is called on keeps its settings.
        return (AppContextHolder<TranscodeType>) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> circleCrop() {
        return (AppContextHolder<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        // Lets loads from source run on a thread pool without a fixed size limit instead of the
        // default pool.
        return (AppContextHolder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        return (AppContextHolder<TranscodeType>) super.frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> fitCenter() {
        // Scales the image to fit inside the target while keeping its aspect ratio, so one side
        // may be shorter than the target.
        return (AppContextHolder<TranscodeType>) super.fitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> useAnimationPool(boolean flag) {
        // Decoding of animated resources such as GIF frames runs on a separate animation thread
        // pool when true.
        return (AppContextHolder<TranscodeType>) super.useAnimationPool(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> override(int width, int height) {
        // Fixes the result size in pixels instead of taking it from the target view.
        return (AppContextHolder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Sets one Bitmap transformation, replacing those set by earlier calls.
        return (AppContextHolder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Scales the target size by the factor, so 0.5 on a 200 by 100 target asks for 100 by 50.
        return (AppContextHolder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> priority(@NonNull Priority priority) {
        // Orders this request against others waiting for the same load threads.
        return (AppContextHolder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // Runs thumbnailRequest alongside this one and shows its result until the main request
        // finishes.
        return (AppContextHolder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }
}
