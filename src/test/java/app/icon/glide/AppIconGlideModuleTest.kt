/*
 * Checks that Glide, set up through the app's module, registers a model loader for ZipEntryKey.
 * That loader streams one entry of a zip file and reports a failure for an entry the file lacks.
 * The load helper drives the loader's fetcher by hand and captures either the decoded text or the
 * exception from its callback.
 */
package app.icon.glide

import app.icon.glide.loader.ZipEntryKey
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppIconGlideModuleTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so the zip
     * written here does not outlive the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    // Glide starts the app's module through its generated GeneratedAppGlideModuleImpl
    private val glide by lazy { Glide.get(RuntimeEnvironment.getApplication()) }

    private fun load(key: ZipEntryKey): Pair<String?, Exception?> {
        @Suppress("UNCHECKED_CAST")
        val loader = glide.registry.getModelLoaders(key).single() as ModelLoader<ZipEntryKey, InputStream>
        val fetcher = loader.buildLoadData(key, 0, 0, Options())!!.fetcher
        var text: String? = null
        var error: Exception? = null
        // The callback fills only one of the two locals, and the returned pair relies on loadData
        // calling it before returning.
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { text = data?.readBytes()?.decodeToString() }
            override fun onLoadFailed(e: Exception) { error = e }
        })
        fetcher.cleanup()
        return text to error
    }

    @Test
    fun theRegisteredZipLoaderStreamsAnEntryAndFailsOnAMissingOne() {
        val zip = tmp.newFile("icons.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("icon.png"))
            it.write("payload".toByteArray())
            it.closeEntry()
        }

        assertEquals("payload" to null, load(ZipEntryKey.of(zip.path, "icon.png")))

        val (text, error) = load(ZipEntryKey.of(zip.path, "absent.png"))
        assertNull(text)
        assertNotNull(error)
    }
}
