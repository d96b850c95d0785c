package oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oOOOoooo

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

typealias ooOO00o0 = MultiModelLoaderFactory
typealias ooOOO0o0_2 = com.bumptech.glide.load.model.GlideUrl

/** Glide's ModelLoader under its minified name: [o0O0O00] is handles, [oOooOooO] buildLoadData. */
interface oOOoO0o_2<M : Any, D : Any> : ModelLoader<M, D> {
    fun o0O0O00(model: M): Boolean

    fun oOooOooO(model: M, width: Int, height: Int, options: Options): o0O0O00<D>?

    override fun handles(model: M): Boolean = o0O0O00(model)

    override fun buildLoadData(model: M, width: Int, height: Int, options: Options): ModelLoader.LoadData<D>? =
        oOooOooO(model, width, height, options)

    /** ModelLoader.LoadData: the source key and the fetcher of one load. */
    class o0O0O00<D>(sourceKey: Key, fetcher: DataFetcher<D>) : ModelLoader.LoadData<D>(sourceKey, fetcher)
}

/** Glide's ModelLoaderFactory under its minified name: [oooooo0O] is build, [o0O0O00] teardown. */
interface oooOOOo0_2<M : Any, D : Any> : ModelLoaderFactory<M, D> {
    fun oooooo0O(multiFactory: MultiModelLoaderFactory): ModelLoader<M, D>

    fun o0O0O00()

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<M, D> = oooooo0O(multiFactory)

    override fun teardown() = o0O0O00()
}
