/*
 * Declares a router-provided service that asynchronously loads a result for a package name as a
 * Single and shows messages. Each result pairs a numeric code with a message.
 */
package app.browser.page

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface DetailProvider : IProvider {
    fun loadResult(pkgName: String): Single<LoadResult>

    fun showMessage(message: String)

    /**
     * 加载结果
     */
    data class LoadResult(
        val code: Int,
        val message: String
    ) {
        // result code 8 marks a successful load
        val isSuccess: Boolean
            get() = code == 8
    }
}
