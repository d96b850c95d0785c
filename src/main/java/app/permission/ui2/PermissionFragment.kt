package app.permission.ui2

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.analytics.events.EventTracker
import app.codec2.decryptString
import app.core.util.device.WallpaperChecker
import app.dialog2.IntPresenter
import app.logging2.AppLogger
import app.ui.base6.BaseFragment2
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean

class PermissionFragment : BaseFragment2() {

    companion object {
        const val REQUEST_CODE = 101
    }

    private val settingsOpened = AtomicBoolean(false)

    private val logger by lazy { AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 156)) }

    private val controller: IntPresenter by lazy { IntPresenter(this) }

    private var firstResume = true

    override fun initViews() = Unit


    override fun getLayoutId(): Int {
        return 0
    }

    private fun checkAndRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val isPermissionGranted = requireContext().checkSelfPermission(
                StringDecoder.decode(byteArrayOf(), 38)
            ) == PackageManager.PERMISSION_GRANTED
            logger.warnMessage(StringDecoder.decode(byteArrayOf(), 231) + isPermissionGranted)
            if (isPermissionGranted) openPermissionActivity(requireContext())
            else requestPermissions(arrayOf(StringDecoder.decode(byteArrayOf(), 38)), REQUEST_CODE)
        } else {
            openPermissionActivity(requireContext())
        }
    }

    private fun removeSelf() {
        controller.emit(DialogInterface.BUTTON_NEGATIVE)
        parentFragmentManager.beginTransaction().let {
            it.remove(this)
            it.commit()
        }
    }

    private fun openPermissionActivity(context: Context) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 122))
        intent.putExtra(
            StringDecoder.decode(byteArrayOf(), 206),
            ComponentName(context, LiveWallpaperService::class.java)
        )
        context.startActivity(intent)
        EventTracker.instance.reportBareEvent15()
        settingsOpened.set(true)
        logger.warnMessage(decryptString(byteArrayOf(), 140))
    }

    private fun handleStartup() {
        val isAlreadySet = WallpaperChecker.isLiveWallpaperSet(requireContext())
        logger.warnMessage(decryptString(byteArrayOf(), 104) + isAlreadySet)
        if (!isAlreadySet) checkAndRequestPermission() else removeSelf()
    }

    override fun getStatusLiveData() = Unit

    fun show2(manager: FragmentManager, tag: String): Observable<Int> {
        return controller.addToManager(manager, tag, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE -> {
                val result = grantResults.all { it != PackageManager.PERMISSION_DENIED }
                logger.warnMessage(decryptString(byteArrayOf(), 46) + result)
                if (result) openPermissionActivity(requireContext())
                else {
                    Toast.makeText(
                        requireContext(),
                        StringDecoder.decode(byteArrayOf(), 235),
                        Toast.LENGTH_SHORT
                    ).show()
                    removeSelf()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the opened activity: close this fragment
        if (settingsOpened.compareAndSet(true, false)) {
            logger.warnMessage(decryptString(byteArrayOf(), 113))
            removeSelf()
        }
        if (firstResume) {
            handleStartup()
            firstResume = false
        }
    }
}
