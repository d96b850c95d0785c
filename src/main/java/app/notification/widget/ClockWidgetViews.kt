/*
 * Builds the home screen widget's remote views by filling in three date/time texts from the
 * current calendar, a title line with click actions, and a list backed by WidgetService. update()
 * runs the three binding steps one after another, and the instance carries no bound text or click
 * targets until it is called. WidgetUpdater.update() builds one fresh instance per widget id and
 * calls update() before passing it to AppWidgetManager. Everything shown is a snapshot taken when
 * update() runs, and it stays unchanged until a new instance is built and pushed.
 */
package app.notification.widget

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.widget.info.AppInfoComposer
import com.app.ui.WidgetService
import com.ginkgo.android.R
import com.pelladex.mrsns.WebPageActivity
import com.selnedor.ui.HostActivity
import com.selnedor.ui.TextInputActivity
import com.tk.pws.StringDecoder
import com.ixbevia.SimpleAppWidget
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ClockWidgetViews : RemoteViews(AppContextHolder.getContext().packageName, R.layout.z3k) {

    fun update() {
        updateDate()
        bindTitleAndClicks()
        bindListAdapter()
    }

    /**
     * Both formatters use the device's default locale at the moment of the call, so rebuilding the
     * views picks up a locale change.
     */
    private fun updateDate() {
        val cal = Calendar.getInstance()
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        val sdf = SimpleDateFormat(decryptString(byteArrayOf(), 21), Locale.getDefault())
        val secondFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 80), Locale.getDefault())
        setTextViewText(R.id.s49, sdf.format(cal.time))
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives index 0..6;
        // for example, Tuesday is 3, which reads weekdays[2]. Every day resolves only when
        // weekdays holds at least seven entries.
        setTextViewText(R.id.gef, weekdays[dayOfWeek - 1])
        setTextViewText(R.id.cof, secondFormat.format(cal.time))
    }

    private fun bindTitleAndClicks() {
        val state = SimpleAppWidget.getStateRef()
        val title = state.getTitle()
        val caption = state.getCaption()
        // A non-empty title is shown as is; otherwise the decoded prefix is joined to the caption,
        // so an empty title with caption "X" shows the prefix followed by "X".
        setTextViewText(R.id.pap, if (title.isNotEmpty()) title else decryptString(byteArrayOf(), 211) + caption)
        // Request codes 0 to 3 keep this file's four PendingIntents apart, and codes 1 and 3 can
        // both target HostActivity. With FLAG_UPDATE_CURRENT, a shared code would let one
        // overwrite the other's extras.
        setOnClickPendingIntent(
            R.id.pap, PendingIntent.getActivity(
                AppContextHolder.getContext(), 0,
                Intent(AppContextHolder.getContext(), TextInputActivity::class.java).apply {
                    putExtra(decryptString(byteArrayOf(), 35), title)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // The target behind R.id.gpt depends on the same title test as the text. With a title it
        // opens WebPageActivity with the title, AppInfoComposer's result for it and the integer 2;
        // without one it opens HostActivity with the caption.
        val clickIntent = if (title.isNotEmpty()) {
            Intent(AppContextHolder.getContext(), WebPageActivity::class.java).apply {
                putExtra(decryptString(byteArrayOf(), 139), title)
                putExtra(decryptString(byteArrayOf(), 138), AppInfoComposer.composeAppInfo(title))
                putExtra(decryptString(byteArrayOf(), 66), 2)
            }
        } else {
            Intent(AppContextHolder.getContext(), HostActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 157), caption)
            }
        }
        setOnClickPendingIntent(
            R.id.gpt, PendingIntent.getActivity(
                AppContextHolder.getContext(), 1,
                clickIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // The broadcast names SimpleAppWidget as its component, so only that receiver gets the
        // decoded action.
        setOnClickPendingIntent(
            R.id.m_j,
            PendingIntent.getBroadcast(
                AppContextHolder.getContext(), 2,
                Intent(AppContextHolder.getContext(), SimpleAppWidget::class.java).apply {
                    action = StringDecoder.decode(byteArrayOf(), 83)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    private fun bindListAdapter() {
        val serviceIntent = Intent(AppContextHolder.getContext(), WidgetService::class.java)
        // 以 intent 自身的 URI 作为 data
        serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
        setRemoteAdapter(R.id.uzt, serviceIntent)

        val appPendingIntent = Intent(
            AppContextHolder.getContext(),
            HostActivity::class.java
        ).apply { putExtra(StringDecoder.decode(byteArrayOf(), 207), R.id.uzt) }
        // Rows of the R.id.uzt collection cannot carry their own PendingIntents. The system
        // combines this one template with each row's fill-in intent, and every click opens
        // HostActivity with the list id as an extra.
        setPendingIntentTemplate(
            R.id.uzt,
            PendingIntent.getActivity(
                AppContextHolder.getContext(), 3,
                appPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    companion object {
        /**
         * 星期名称，按 Calendar.DAY_OF_WEEK - 1 取下标 (0 对应周日)
         */
        val weekdays: List<String> = arrayListOf()

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 33)
    }
}
