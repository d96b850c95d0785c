package oO00o0O0.oOO0000O.o0O0O00.oOOOoooo.o0O0O00

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import java.io.InputStream
import okhttp3.Call

// Glide's OkHttp integration (okhttp3-integration) under the minified names the icon module uses.
object oooooo0O {
    class o0O0O00(client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> by OkHttpUrlLoader.Factory(client)
}
