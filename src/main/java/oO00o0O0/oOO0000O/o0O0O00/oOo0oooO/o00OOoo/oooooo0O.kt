package oO00o0O0.oOO0000O.o0O0O00.oOo0oooO.o00OOoo

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget

/** Glide's CustomTarget under its minified name: [oo000ooO] is onLoadCleared, [ooOOO0o0] onLoadFailed. */
abstract class oooooo0O<T : Any> : CustomTarget<T>() {
    abstract fun oo000ooO(placeholder: Drawable?)
    open fun ooOOO0o0(errorDrawable: Drawable?) {}
    override fun onLoadCleared(placeholder: Drawable?) = oo000ooO(placeholder)
    override fun onLoadFailed(errorDrawable: Drawable?) = ooOOO0o0(errorDrawable)
}
