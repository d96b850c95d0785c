package app.core.model

import android.net.Uri
import app.codec2.decryptString
import app.library.model.BookmarkItem
import com.tk.pws.StringDecoder

/**
 * 下载任务对象
 *
 * 用于表示单个下载任务的状态与属性。
 */
data class DownloadTask(
    /** 任务标题 */
    var title: String = "",
    /** 下载状态 */
    var state: Int = 0,
    /** 错误码 */
    var errorCode: Int = 0,
    /** 下载源地址 */
    var url: String = "",
    /** MIME 类型 */
    var mimeType: String = "",
    /** 文件总大小 */
    var totalBytes: Long = 0,

    /** 已下载字节 */
    var downloadedBytes: Long = 0,

    /** 本地文件路径 */
    var filePath: String = "",

    /** 关联信息对象 */
    var info: BookmarkItem? = null,

    /** 重试次数 */
    var retryCount: Int = -1,

    /** 任务 URI */
    var uri: Uri? = null,
    /** 附加信息 */
    var extra: String = ""
) {
    // 只输出部分字段：不含总大小、关联信息、重试次数、URI 与附加信息
    override fun toString(): String =
        decryptString(byteArrayOf(), 42) + title +
            decryptString(byteArrayOf(), 80) + state +
            StringDecoder.decode(byteArrayOf(), 252) + errorCode +
            decryptString(byteArrayOf(), 240) + url +
            StringDecoder.decode(byteArrayOf(), 69) + mimeType +
            StringDecoder.decode(byteArrayOf(), 193) + downloadedBytes +
            decryptString(byteArrayOf(), 34) + filePath
}
