package app.icon.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.icon.glide.loader.AppIconModelLoader
import app.net.client.ApiClient
import app.icon.glide.loader.AppInfoKey
import app.icon.glide.loader.ZipEntryKey
import app.icon.glide.loader.ZipModelLoader
import java.io.InputStream
import oO00o0O0.oOO0000O.o0O0O00.o000000o_2
import oO00o0O0.oOO0000O.o0O0O00.o0OOo00o
import oO00o0O0.oOO0000O.o0O0O00.oo000ooO_2
import oO00o0O0.oOO0000O.o0O0O00.ooOO00o0.o0O0O00
import oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOOOoooo.ooOOO0o0_2

class AppIconGlideModule : o0O0O00() {

    override fun o0O0O00(context: Context, builder: o000000o_2) {
        delegate?.o0O0O00(context, builder)
    }

    /**
     * 注册 ModelLoader
     */
    override fun oOooOooO(context: Context, glide: oo000ooO_2, registry: o0OOo00o) {
        val app = context.applicationContext

        // ZIP 内部文件加载
        registry.append(
            ZipEntryKey::class.java,
            InputStream::class.java,
            ZipModelLoader.ZipModelLoaderFactory()
        )


        // App Icon
        // 关键点 在factory里传递Application Context给loader，而不是Glide对象
        registry.append(
            AppInfoKey::class.java,
            Drawable::class.java,
            AppIconModelLoader.AppIconLoaderFactory(app)
        )
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            registry.replace(
                ooOOO0o0_2::class.java,
                InputStream::class.java,
                oO00o0O0.oOO0000O.o0O0O00.oOOOoooo.o0O0O00.oooooo0O.o0O0O00(ApiClient.getClient())
            )
        }
        delegate?.oOooOooO(context, glide, registry)
    }

    companion object {
        @JvmStatic
        var delegate: o0O0O00? = null

        /**
         * 方便调用的空方法（触发静态块初始化）
         */
        @JvmStatic
        fun initialize() {

        }
    }





}
