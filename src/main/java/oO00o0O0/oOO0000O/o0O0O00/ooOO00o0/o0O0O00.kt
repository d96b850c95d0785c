package oO00o0O0.oOO0000O.o0O0O00.ooOO00o0

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

/** Glide's AppGlideModule under its minified name: [o0O0O00] is applyOptions, [oOooOooO] registerComponents. */
abstract class o0O0O00 : AppGlideModule() {
    open fun o0O0O00(context: Context, builder: GlideBuilder) {}

    open fun oOooOooO(context: Context, glide: Glide, registry: Registry) {}

    override fun applyOptions(context: Context, builder: GlideBuilder) = o0O0O00(context, builder)

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) = oOooOooO(context, glide, registry)
}
