/*
 * Resolves a cache directory for the app: an external per-package cache folder when storage is
 * mounted and the permission check passes, otherwise the context's own cache dir, otherwise a path
 * built from the package name. appCacheDir repeats that choice on every read, and baseDir places
 * DEFAULT_SUBDIR under it, creating it on demand. Beside these sit day-count helpers for
 * timestamps, path splitting that accepts both slash kinds, and a buffered byte copy that reports
 * failure as false.
 */
package app.ui.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import app.codec2.decryptString
import app.logging.core.internal.output.android.AppLogger
import app.context.AppContext
import com.tk.pws.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil

/**
 * 캐시 디렉토리 및 경로 헬퍼
 */
object StorageHelper {

    /**
     * Milliseconds in one day; callers widen it to double before dividing, so day counts stay
     * fractional until ceil rounds them up.
     */
    private const val MILLIS_PER_DAY = 86400000.0f
    private const val RECYCLE_KEEP_DAYS = 7
    @JvmField
    val DEFAULT_SUBDIR = decryptString(byteArrayOf(), 37)
    private val FILE_PREFIX = StringDecoder.decode(byteArrayOf(), 109)
    private val FILE_SUFFIX = decryptString(byteArrayOf(), 113)

    private const val SEPARATOR_SLASH = '/'
    private const val SEPARATOR_BACKSLASH = '\\'


    /**
     * 캐시 디렉토리 결정 (우선순위: 외부 → 내부)
     */
    private fun getPreferredCacheDir(context: Context, preferExternal: Boolean): File {
        // 외부 스토리지 우선
        var cacheDir: File? = if (preferExternal && isExternalStorageMounted() && hasStoragePermission(context)) {
            // This returns null when creating a directory fails, and the code then falls through
            // to the internal cache dir.
            getExternalCacheDir(context)
        } else {
            null
        }
        // 내부 스토리지 사용
        if (cacheDir == null) {
            cacheDir = context.cacheDir
        }
        // 둘 다 없으면 패키지 이름으로 경로를 직접 만든다
        if (cacheDir == null) {
            val path = StringDecoder.decode(byteArrayOf(), 101) +
                    context.packageName +
                    decryptString(byteArrayOf(), 144)
            AppLogger.i(
                StringDecoder.decode(byteArrayOf(), 142),
                String.format(decryptString(byteArrayOf(), 7), path)
            )
            // This fallback File is not created here; the mkdirs call in baseDir creates it
            // together with its subdirectory.
            cacheDir = File(path)
        }
        return cacheDir
    }

    private fun hasStoragePermission(context: Context): Boolean {
        // The check passes if either the calling process or this app itself holds the permission.
        return context.checkCallingOrSelfPermission(
            decryptString(byteArrayOf(), 45)
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * External storage is always requested first; the fallbacks in getPreferredCacheDir decide the
     * final directory.
     */
    private fun getDefaultCacheDir(context: Context): File {
        return getPreferredCacheDir(context, true)
    }

    private fun getExternalCacheDir(context: Context): File? {
        // 전체 경로를 계산하자.
        val externalWrapper = File(
            File(Environment.getExternalStorageDirectory(),
                StringDecoder.decode(byteArrayOf(), 189)),
            decryptString(byteArrayOf(), 156))
        // A package-named folder nests under the external wrapper, so each package gets its own
        // tree.
        val externalDir = File(File(externalWrapper, context.packageName),
            StringDecoder.decode(byteArrayOf(), 52))
        if (!externalDir.exists()) {
            if (!externalDir.mkdirs()) {
                AppLogger.i(StringDecoder.decode(byteArrayOf(), 226), StringDecoder.decode(byteArrayOf(), 203))
                return null
            }
            try {
                // The marker file is created only in a freshly made directory; a failure here is
                // logged and ignored because the directory already exists.
                File(externalDir, StringDecoder.decode(byteArrayOf(), 78)).createNewFile()
            } catch (ignored: IOException) {
                AppLogger.i(decryptString(byteArrayOf(), 218), StringDecoder.decode(byteArrayOf(), 200))
            }
        }
        // The returned folder sits one level below externalDir; a failed mkdirs at either level
        // yields null rather than a half-built path.
        val cacheDir = File(externalDir, StringDecoder.decode(byteArrayOf(), 82))
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                AppLogger.i(decryptString(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 243))
                return null
            }
        }
        return cacheDir
    }

    private fun isExternalStorageMounted(): Boolean {
        // If reading the state throws NullPointerException, an empty string is used, so the
        // comparison below is false.
        val externalStorageState: String = try {
            Environment.getExternalStorageState()
        } catch (ignored: NullPointerException) {
            ""
        }
        return StringDecoder.decode(byteArrayOf(), 55) == externalStorageState
    }

    /**
     * The value is not cached: each access repeats the permission and mount checks, so the result
     * can change while the app runs.
     */
    val appCacheDir: File
        /**
         * 이미지 캐시 디렉토리
         */
        get() = getDefaultCacheDir(AppContext.appContext)

    val dcimPath: String
        /**
         * 카메라 DCIM 디렉토리
         */
        get() = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).absolutePath

    /**
     * 타임스탬프로부터 경과 일수 계산
     */
    fun daysSince(time: Long?): Int {
        // A time 36 hours ago gives 1.5 days, rounded up to 2. A null time yields 0, and a future
        // time gives zero or a negative count.
        return if (time == null) 0
        else ceil(
            (System.currentTimeMillis() - time) / MILLIS_PER_DAY.toDouble()
        ).toInt()
    }

    /**
     * 휴지통 항목이 삭제되기까지 남은 일수 (CacheCleanupTask가 7일 지난 항목을 지운다)
     */
    fun remainingDays(time: Long?): Int {
        // The 7-day keep window is added to time, and the count runs from now to that end, rounded
        // up and floored at 0. An item stored 2.5 days ago leaves 4.5 days, reported as 5; one
        // stored 8 days ago reports 0.
        return if (time == null) 0
        else maxOf(0, ceil(
            (time + RECYCLE_KEEP_DAYS * MILLIS_PER_DAY.toDouble() - System.currentTimeMillis()) / MILLIS_PER_DAY.toDouble()
        ).toInt())
    }

    /**
     * 마지막 경로 구분자 위치 찾기
     */
    fun lastSeparatorIndex(path: String?): Int {
        if (path == null) return -1
        // Taking the later of the two separators handles both slash styles; the result is -1 when
        // neither occurs.
        return maxOf(
            path.lastIndexOf(SEPARATOR_SLASH),
            path.lastIndexOf(SEPARATOR_BACKSLASH)
        )
    }

    /**
     * 경로에서 파일명 추출
     */
    fun getFileName(path: String?): String? {
        if (path == null) return null
        val index = lastSeparatorIndex(path)
        // With no separator the index is -1, so substring(0) returns the whole path; a trailing
        // separator yields an empty name.
        return path.substring(index + 1)
    }

    /**
     * 휴지통 디렉토리 (캐시 디렉토리 아래 DEFAULT_SUBDIR), 만들 수 없으면 null
     */
    fun baseDir(): File? {
        val dir = File(appCacheDir, DEFAULT_SUBDIR)
        // An existing directory is reused; if a plain file holds the name or mkdirs fails, the
        // result is null.
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }

    /**
     * 휴지통 안에서 파일이 놓일 이름 (원래 파일명에 접두사/접미사)
     */
    fun relativePath(path: String): String = FILE_PREFIX + getFileName(path) + FILE_SUFFIX

    /**
     * 파일 복사
     */
    fun copyFile(oldPath: String, newPath: String): Boolean {
        return try {
            val oldFile = File(oldPath)
            // A missing, non-regular or unreadable source returns false before newPath is touched.
            if (!oldFile.exists() || !oldFile.isFile || !oldFile.canRead()) {
                return false
            }

            // The nested use blocks close both streams even when a read or write throws; an
            // existing file at newPath is overwritten.
            FileInputStream(oldPath).use { inStream ->
                FileOutputStream(newPath).use { outStream ->
                    val buffer = ByteArray(1024)
                    var byteRead: Int
                    // The copy moves 1 KB at a time and writes only the byteRead bytes filled in
                    // each pass.
                    while (inStream.read(buffer).also { byteRead = it } != -1) {
                        outStream.write(buffer, 0, byteRead)
                    }
                    outStream.flush()
                }
            }
            true
        } catch (e: Exception) {
            // Any exception, including a failure to open newPath, is logged with its message and
            // turned into false.
            AppLogger.i(StringDecoder.decode(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 42) + e.message)
            false
        }
    }
}
