package app.startup.task.factory

import app.download.worker.PlaylistManager
import app.scan.storage.BackupScanner
import app.scan.storage.DocumentTreeScanner
import app.scan.storage.FileCacheScanner
import app.scan.task.ScanTask

/**
 * Makes the scanners and the scan managers ([PlaylistManager]) that the clean pages and the battery modules run.
 * Each kind of manager is kept under its own key (its limit, which [app.task.queue.TaskManager] files it under)
 * and made again when a caller asks for a fresh one.
 */
object TaskFactory {
    private const val KEY_DEFAULT = 1
    private const val KEY_TASK = 2
    private const val KEY_SPLASH = 3
    private const val KEY_PLAYLIST = 4
    private const val KEY_SHOW_REWARD = 5
    private const val KEY_DISMISS = 6
    private const val KEY_MANAGER = 7

    private val managers = HashMap<Int, PlaylistManager>()

    /** The app cache scanner (the battery page's cache module scans and deletes through it). */
    fun createScanTask(): ScanTask = FileCacheScanner()

    fun createDefaultTask(): PlaylistManager = manager(KEY_DEFAULT, false, false)

    fun createTask(reload: Boolean = false): PlaylistManager = manager(KEY_TASK, reload, false)

    fun createSplashTask(force: Boolean = false): PlaylistManager = manager(KEY_SPLASH, force, false)

    fun createPlaylistManager(allFiles: Boolean = false, enabled: Boolean = false): PlaylistManager =
        manager(KEY_PLAYLIST, enabled, allFiles)

    fun createShowRewardTask(): PlaylistManager = manager(KEY_SHOW_REWARD, false, false)

    fun createDismissTask(): PlaylistManager = manager(KEY_DISMISS, false, false)

    fun createManager(): PlaylistManager = manager(KEY_MANAGER, false, true)

    // The cache and backup scanners; with allFiles also the granted document trees.
    private fun manager(key: Int, fresh: Boolean, allFiles: Boolean): PlaylistManager = synchronized(managers) {
        val kept = managers[key]
        if (kept != null && !fresh) return kept
        val scanners = mutableListOf<ScanTask>(FileCacheScanner(), BackupScanner())
        if (allFiles) scanners.add(DocumentTreeScanner())
        val made = PlaylistManager.Builder().withItems(scanners).withLimit(key).build()
        managers[key] = made
        made
    }
}
