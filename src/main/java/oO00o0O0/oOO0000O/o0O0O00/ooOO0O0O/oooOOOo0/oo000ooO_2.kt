package oO00o0O0.oOO0000O.o0O0O00.ooOO0O0O.oooOOOo0

import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher

/**
 * Glide's DataFetcher under its minified name: [oo000ooO] is loadData, [o0O0O00] getDataClass,
 * [oOooOooO] cleanup; its callback [o0O0O00] reports through Glide's DataCallback.
 */
interface oo000ooO_2<T : Any> : DataFetcher<T> {
    fun oo000ooO(priority: Priority, callback: o0O0O00<in T>)

    fun o0O0O00(): Class<T>

    fun oOooOooO()

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in T>) =
        oo000ooO(priority, object : o0O0O00<T> {
            override fun o000000o(data: T?) = callback.onDataReady(data)
            override fun oooooo0O(e: Exception) = callback.onLoadFailed(e)
        })

    override fun getDataClass(): Class<T> = o0O0O00()

    override fun cleanup() = oOooOooO()

    /** DataCallback: [o000000o] is onDataReady, [oooooo0O] onLoadFailed. */
    interface o0O0O00<T> {
        fun o000000o(data: T?)

        fun oooooo0O(e: Exception)
    }
}
