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

import oO00o0O0.oOO0000O.o0O0O00.o00OOoo_2;
import oO00o0O0.oOO0000O.o0O0O00.oOo0oooO.ooOOO0o0_2;
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oO00o_2;
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOOoO0o_2;
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oo0o0o.oOO0000O_2;
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.ooOO0O0O.oo000ooO.oo0O0o_2;

/**
 * @Describe Request创建者
 */
public class AppContextHolder<TranscodeType>
        extends o00OOoo_2<TranscodeType> implements Cloneable {

    /**
     * All four arguments are required non-null and go straight to the base constructor; nothing is
     * checked here.
     */
    public AppContextHolder(@NonNull oO00o0O0.oOO0000O.o0O0O00.oo000ooO_2 glide, @NonNull oO00o0O0.oOO0000O.o0O0O00.oo0O0o_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copy constructor. The source may have any result type; transcodeClass alone sets the result
     * type of the new request, which the File conversion relies on.
     */
    public AppContextHolder(@NonNull Class<TranscodeType> transcodeClass, @NonNull o00OOoo_2<?> other) {
        super(transcodeClass, other);
    }

    // Public API.

    // Copies this request with File as the result type and applies the base class's preset options.
    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<File> oO0oOOo() {
        // The diamond infers File from File.class. o0O0O00 is called on the newly built copy, so
        // the returned object is the File-typed copy, not this request.
        return new AppContextHolder<>(File.class, this).o0O0O00(o00OOoo_2.oOO0oOO0);
    }

    /**
     * Each override from here on calls the same base method and only narrows the return type, so a
     * chain of calls keeps the AppContextHolder type and its overrides. The cast is unchecked:
     * erasure leaves only the raw class checked at runtime, and a ClassCastException follows if
     * the base returns an object that is not an AppContextHolder.
     */
    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oOOOoooo(@Nullable String string) {
        return (AppContextHolder<TranscodeType>) super.oOOOoooo(string);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oOO0oo0() {
        return (AppContextHolder<TranscodeType>) super.oOO0oo0();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oOO0000O(@Nullable Uri uri) {
        return (AppContextHolder<TranscodeType>) super.oOO0000O(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oO0000O0(@NonNull oOOoO0o_2<Bitmap> bitmapTransformation) {
        return (AppContextHolder<TranscodeType>) super.oO0000O0(bitmapTransformation);
    }

    /**
     * The 0 to 100 range is a lint annotation only. This override passes any int through
     * unchecked, as do the ranges on OO000, oooOOooO and o0000.
     */
    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o00OoO(@IntRange(from = 0, to = 100) int quality) {
        return (AppContextHolder<TranscodeType>) super.o00OoO(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oOO0OO0(@DrawableRes int resourceId) {
        return (AppContextHolder<TranscodeType>) super.oOO0OO0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oO0O0Ooo(boolean onlyCache) {
        return (AppContextHolder<TranscodeType>) super.oO0O0Ooo(onlyCache);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppContextHolder<TranscodeType> oOOO0o0O(@NonNull Class<Y> transformationClass,
            @NonNull oOOoO0o_2<Y> bitmapTransformation) {
        return (AppContextHolder<TranscodeType>) super.oOOO0o0O(transformationClass,
                bitmapTransformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oooO0O0O() {
        return (AppContextHolder<TranscodeType>) super.oooO0O0O();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oOoooOO0() {
        return (AppContextHolder<TranscodeType>) super.oOoooOO0();
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> ooO0o00(@Nullable ooOOO0o0_2<TranscodeType> listener) {
        return (AppContextHolder<TranscodeType>) super.ooO0o00(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public AppContextHolder<TranscodeType> o00oo0Oo(@NonNull oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.ooOOO0o0_2 requestListener) {
        return (AppContextHolder<TranscodeType>) super.o00oo0Oo(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o0O0O00(@NonNull oO00o0O0.oOO0000O.o0O0O00.oOo0oooO.o0O0O00<?> other) {
        return (AppContextHolder<TranscodeType>) super.o0O0O00(other);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> OO0OOO0(@Nullable Resources.Theme theme) {
        return (AppContextHolder<TranscodeType>) super.OO0OOO0(theme);
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> oO0oOoOo(Object model) {
        return (AppContextHolder<TranscodeType>) super.oO0oOoOo(model);
    }

    @Override
    @NonNull
    public AppContextHolder<TranscodeType> oOooOooO() {
        return (AppContextHolder<TranscodeType>) super.oOooOooO();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> ooO000OO(@NonNull Bitmap.CompressFormat compressFormat) {
        return (AppContextHolder<TranscodeType>) super.ooO000OO(compressFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o0ooO0O0() {
        return (AppContextHolder<TranscodeType>) super.o0ooO0O0();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o00oo0(@NonNull oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOooOooO transitionFactory) {
        return (AppContextHolder<TranscodeType>) super.o00oo0(transitionFactory);
    }

    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> clone() {
        return (AppContextHolder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o0oOOooo(@NonNull oOO0000O_2 adContainer) {
        return (AppContextHolder<TranscodeType>) super.o0oOOooo(adContainer);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> ooOOO0o0(@NonNull Class<?> resourceClass) {
        return (AppContextHolder<TranscodeType>) super.ooOOO0o0(resourceClass);
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> oo000ooO() {
        return (AppContextHolder<TranscodeType>) super.oo000ooO();
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> o000oooO(@Nullable Drawable drawable) {
        return (AppContextHolder<TranscodeType>) super.o000oooO(drawable);
    }

    @NonNull
    @Override
    public AppContextHolder<TranscodeType> oo00ooOo(@Nullable o00OOoo_2<TranscodeType> thumbnailRequest) {
        return (AppContextHolder<TranscodeType>) super.oo00ooOo(thumbnailRequest);
    }

    @CheckResult
    @Override
    @Deprecated
    @NonNull
    public AppContextHolder<TranscodeType> oOOOOoO(@NonNull oOOoO0o_2<Bitmap>... transformations) {
        return (AppContextHolder<TranscodeType>) super.oOOOOoO(transformations);
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> o000O0o(@Nullable Drawable drawable) {
        return (AppContextHolder<TranscodeType>) super.o000O0o(drawable);
    }

    @Override
    @Deprecated
    @CheckResult
    public AppContextHolder<TranscodeType> oO00o(@Nullable URL url) {
        return (AppContextHolder<TranscodeType>) super.oO00o(url);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppContextHolder<TranscodeType> o0o000(@NonNull oO00o_2<Y> option, @NonNull Y value) {
        return (AppContextHolder<TranscodeType>) super.o0o000(option, value);
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> oOO0o0o() {
        return (AppContextHolder<TranscodeType>) super.oOO0o0o();
    }

    @CheckResult
    @Override
    @NonNull
    public AppContextHolder<TranscodeType> oooOOOo0(@Nullable Object signature) {
        return (AppContextHolder<TranscodeType>) super.oooOOOo0(signature);
    }

    @NonNull
    @Override
    @SafeVarargs
    @CheckResult
    public final AppContextHolder<TranscodeType> oOoOOOOO(@Nullable o00OOoo_2<TranscodeType>... requests) {
        return (AppContextHolder<TranscodeType>) super.oOoOOOOO(requests);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oOOOO000() {
        return (AppContextHolder<TranscodeType>) super.oOOOO000();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> ooo0o(@Nullable ooOOO0o0_2<TranscodeType> listener) {
        return (AppContextHolder<TranscodeType>) super.ooo0o(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> ooOO00o0() {
        return (AppContextHolder<TranscodeType>) super.ooOO00o0();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oo0oOO(int resourceId) {
        return (AppContextHolder<TranscodeType>) super.oo0oOO(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oo0O0o(@Nullable Drawable drawable) {
        return (AppContextHolder<TranscodeType>) super.oo0O0o(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o0Oo00O(@NonNull oO00o0O0.oOO0000O.o0O0O00.oOOoO0o_2<?, ? super TranscodeType> transitionFactory) {
        return (AppContextHolder<TranscodeType>) super.o0Oo00O(transitionFactory);
    }

    /**
     * Unlike o0000, this float overload has no range annotation, so lint places no limit on the
     * value here.
     */
    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oO00oOO(float sizeMultiplier) {
        return (AppContextHolder<TranscodeType>) super.oO00oOO(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> O00OOO0(@Nullable List<o00OOoo_2<TranscodeType>> requests) {
        return (AppContextHolder<TranscodeType>) super.O00OOO0(requests);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppContextHolder<TranscodeType> o0oOoooo(@NonNull Class<Y> resourceClass,
            @NonNull oOOoO0o_2<Y> transformation) {
        return (AppContextHolder<TranscodeType>) super.o0oOoooo(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> o0OOo00o(@Nullable byte[] model) {
        return (AppContextHolder<TranscodeType>) super.o0OOo00o(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> o00OOoo(@Nullable File file) {
        return (AppContextHolder<TranscodeType>) super.o00OOoo(file);
    }

    /**
     * Unlike the int overloads, this Integer may be null. It is annotated as either a drawable or
     * a raw resource id.
     */
    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> oo0o0o(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppContextHolder<TranscodeType>) super.oo0o0o(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> oOOoO0o(@Nullable Bitmap bitmap) {
        return (AppContextHolder<TranscodeType>) super.oOOoO0o(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> o00OoOo0(@Nullable Drawable drawable) {
        return (AppContextHolder<TranscodeType>) super.o00OoOo0(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> ooO0O0oO(@DrawableRes int fallbackResourceId) {
        return (AppContextHolder<TranscodeType>) super.ooO0O0oO(fallbackResourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> OO000(@IntRange(from = 0) int size) {
        return (AppContextHolder<TranscodeType>) super.OO000(size);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> oO0OooOO(@DrawableRes int resourceId) {
        return (AppContextHolder<TranscodeType>) super.oO0OooOO(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> oooooo0O() {
        return (AppContextHolder<TranscodeType>) super.oooooo0O();
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> oO000OO(boolean skipMemory) {
        return (AppContextHolder<TranscodeType>) super.oO000OO(skipMemory);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oOo0oooO(@NonNull oo0O0o_2 adLoader) {
        return (AppContextHolder<TranscodeType>) super.oOo0oooO(adLoader);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oo00oOoo(@NonNull oOOoO0o_2<Bitmap>... transformations) {
        return (AppContextHolder<TranscodeType>) super.oo00oOoo(transformations);
    }

    @NonNull
    @Override
    public AppContextHolder<TranscodeType> o0o0000O() {
        return (AppContextHolder<TranscodeType>) super.o0o0000O();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o0O0O00o() {
        return (AppContextHolder<TranscodeType>) super.o0O0O00o();
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o0o00o(boolean retry) {
        return (AppContextHolder<TranscodeType>) super.o0o00o(retry);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> oooOOooO(@IntRange(from = 0) long timeoutMs) {
        return (AppContextHolder<TranscodeType>) super.oooOOooO(timeoutMs);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> o000000o() {
        return (AppContextHolder<TranscodeType>) super.o000000o();
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> o00OoooO(boolean autoClone) {
        return (AppContextHolder<TranscodeType>) super.o00OoooO(autoClone);
    }

    @CheckResult
    @NonNull
    @Override
    public AppContextHolder<TranscodeType> o0oooOo(int x, int y) {
        return (AppContextHolder<TranscodeType>) super.o0oooOo(x, y);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oOOo0o(@NonNull oOOoO0o_2<Bitmap> transformation) {
        return (AppContextHolder<TranscodeType>) super.oOOo0o(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o0000(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppContextHolder<TranscodeType>) super.o0000(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> oOOOO0o(@NonNull oO00o0O0.oOO0000O.o0O0O00.oOO0000O_2 strategy) {
        return (AppContextHolder<TranscodeType>) super.oOOOO0o(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppContextHolder<TranscodeType> o00Oo0o0(@Nullable o00OOoo_2<TranscodeType> thumbnailRequest) {
        return (AppContextHolder<TranscodeType>) super.o00Oo0o0(thumbnailRequest);
    }
}
