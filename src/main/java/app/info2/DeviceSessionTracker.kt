/*
 * Keeps one stored row of device properties in sync through a DAO and offers an IP lookup that
 * fetches from the network at most once per 24 hours unless forced. storedProps is the in-memory
 * copy of that row. Each write goes through DatabaseHolder.staticPropsDao and is followed by
 * recordSession, which reloads the copy. Until insertCurrentSession creates or loads the row,
 * storedProps is a default StaticProps, and updates are keyed by its rowId. Database work runs on
 * DatabaseHolder.ioDispatcher and the network call on Dispatchers.IO.
 */
package app.info2

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import app.codec2.decryptString
import app.log3.Logger
import app.sdk.core.analytics.AnalyticsHub
import app.log.cache.DatabaseHolder
import app.log.cache.JsonCodec
import app.log.cache.PrefsStore
import app.cache.dao.StaticProps
import app.cache.dao.PropsHolder
import app.cache.dao.DeviceInfo
import app.info.log.IpInfo
import app.info.log.IpInfoClient
import com.google.gson.JsonObject
import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeviceSessionTracker {
    /**
     * Replaced only by reads from the DAO, so after the first load it mirrors the last loaded row;
     * outside code can read it but not set it.
     */
    var storedProps = StaticProps()
        private set
    /**
     * 86,400,000 ms. Because the check uses abs, a stored time 10 hours in the future also counts
     * as inside the window, since 36,000,000 < 86,400,000.
     */
    private val throttleMillis = TimeUnit.HOURS.toMillis(24)

    /**
     * The key for DeviceInfo and PropsHolder updates, taken from whatever row was loaded last.
     */
    val sessionCount: Int
        get() = storedProps.rowId

    fun isTrackingEnabled(): Boolean = AnalyticsHub.instance.isReady

    /**
     * Each collection emits one IpInfo, or nothing when tracking is off; force bypasses the
     * 24-hour throttle.
     */
    fun sessionFlow(force: Boolean = false): Flow<IpInfo> = flow {
        if (!isTrackingEnabled()) {
            Logger.warn(
                AnalyticsHub.instance.logConfig,
                tag = StringDecoder.decode(byteArrayOf(), 70),
                message = decryptString(byteArrayOf(), 13),
            )
            return@flow
        }

        // Within the throttle window the stored IP data is served instead of a new lookup.
        if (!force && abs(System.currentTimeMillis() - PrefsStore.readAlternateLong()) < throttleMillis) {
            emit(
                IpInfo().apply {
                    ip = storedProps.ip
                    country = storedProps.ipCountry
                    region = storedProps.ipRegion
                    city = storedProps.ipCity
                },
            )
            return@flow
        }

        // getOrThrow passes a failed lookup to the collector as an exception, so nothing is
        // written and the old timestamp stays, letting the next collection try again.
        val result = withContext(Dispatchers.IO) { IpInfoClient.fetchInfo() }.getOrThrow()
        val update =
            DeviceInfo(sessionCount).apply {
                updateFrom(storedProps)
                ip = result.ip
                ipCity = result.city
                ipCountry = result.country
                ipRegion = result.region
            }
        // recordSession follows the update so storedProps, and with it later throttled emissions,
        // carries the new IP.
        withContext(DatabaseHolder.ioDispatcher) {
            DatabaseHolder.staticPropsDao.updateRecord(update)
            recordSession()
        }
        // Written only after the row is saved, which starts a new 24-hour window.
        PrefsStore.writeAlternateLong(System.currentTimeMillis())
        emit(result)
    }

    /**
     * Loads the row when countProps is positive; otherwise it inserts a new one and reads it back,
     * so storedProps holds the stored version.
     */
    suspend fun insertCurrentSession() {
        withContext(DatabaseHolder.ioDispatcher) {
            if (DatabaseHolder.staticPropsDao.countProps() > 0) {
                storedProps = DatabaseHolder.staticPropsDao.staticProp
            } else {
                val entry =
                    StaticProps().apply {
                        createdAt = System.currentTimeMillis()
                        updatedAt = System.currentTimeMillis()
                    }
                val dimensions = getScreenSize()
                // Joins the two numbers with nothing between them, so 2400 and 1080 give
                // "24001080".
                val screenSize = "${dimensions.first}${dimensions.second}"
                val propertiesData = JsonObject()
                propertiesData.addProperty(StringDecoder.decode(byteArrayOf(), 63), screenSize)
                entry.props = JsonCodec.toJson(propertiesData)
                DatabaseHolder.staticPropsDao.insert(entry)
                storedProps = DatabaseHolder.staticPropsDao.staticProp
            }
        }
    }

    /**
     * Copies identifiers from the AnalyticsHub settings into the row, then adds settings.ownerId
     * to the row's props JSON through updateCounter.
     */
    suspend fun uploadSessions() {
        Logger.debug(
            AnalyticsHub.instance.logConfig,
            tag = decryptString(byteArrayOf(), 134),
            message = StringDecoder.decode(byteArrayOf(), 96),
        )
        AnalyticsHub.instance.info
        val settings = AnalyticsHub.instance.settings
        AnalyticsHub.instance.load()
        // runCatching swallows any exception from the DAO block, and the recordSession after it
        // still runs and reloads the row.
        runCatching {
            withContext(DatabaseHolder.ioDispatcher) {
                recordSession()
                val dao = DatabaseHolder.staticPropsDao
                val update =
                    DeviceInfo(sessionCount).apply {
                        updateFrom(storedProps)
                        installId = settings.ownerId
                        oaid = settings.region
                        gaid = settings.token
                    }
                dao.updateRecord(update)
                val dimensions =
                    PropsHolder(sessionCount).apply {
                        updateFrom(storedProps)
                    }
                // Parses the stored props JSON, adds one property and serialises it again, so
                // existing keys are kept.
                dimensions.props = JsonCodec.toJson(
                    JsonCodec
                        .parseJsonObject(dimensions.props)
                        .apply { addProperty(decryptString(byteArrayOf(), 116), settings.ownerId) },
                )
                dao.updateCounter(dimensions)
            }
        }
        recordSession()
    }

    /**
     * Only reads from the DAO; when no row exists it logs and leaves storedProps as it was.
     */
    private suspend fun recordSession() {
        withContext(DatabaseHolder.ioDispatcher) {
            if (DatabaseHolder.staticPropsDao.countProps() > 0) {
                storedProps = DatabaseHolder.staticPropsDao.staticProp
            } else {
                Logger.info(
                    AnalyticsHub.instance.logConfig,
                    tag = decryptString(byteArrayOf(), 158),
                    message = StringDecoder.decode(byteArrayOf(), 149),
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    fun getScreenSize(): Pair<Int, Int> {
        // If the display lookup throws or returns null, the pair is built from this unfilled
        // DisplayMetrics.
        val metrics = DisplayMetrics()
        runCatching {
            val defaultDisplay =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AnalyticsHub.instance.context.display
                } else {
                    (
                        AnalyticsHub.instance.context
                            .getSystemService(decryptString(byteArrayOf(), 179)) as WindowManager
                    ).defaultDisplay
                }
            defaultDisplay?.getMetrics(metrics)
        }
        // Height comes first in the pair and width second.
        return metrics.heightPixels to metrics.widthPixels
    }
}
