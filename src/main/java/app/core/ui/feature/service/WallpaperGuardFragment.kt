/*
 * A fragment with no layout that makes sure this app's live wallpaper is set. When its activity is
 * created, it checks off the main thread whether the active wallpaper belongs to this package. If
 * it does not, it launches the wallpaper service. If it does, it emits -2 through the presenter
 * and removes itself. Callers attach it through observeDialog and receive an Observable of Int
 * codes from the presenter. The second and each later resume also remove it.
 */
package app.core.ui.feature.service

import android.app.WallpaperManager
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.dialog2.IntPresenter
import app.ui.base6.AppHolder
import app.ui.base6.BaseFragment2
import com.prisanex.ImageWallpaperService
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperGuardFragment : BaseFragment2() {

    override fun getLayoutId() = 0

    override fun initViews() {

    }

    private val viewModel by lazy { IntPresenter(this) }

    /**
     * Despite its name, this flag is false only until the first onResume finishes, and true from
     * then on.
     */
    private var firstResume: AtomicBoolean = AtomicBoolean(false)

    private fun removeFromParent() {
        // The -2 code is emitted before the remove transaction, so observers are told while the
        // fragment is still attached.
        viewModel.emit(-2)
        parentFragmentManager.commit {
            remove(this@WallpaperGuardFragment)
        }
    }

    // Starts the wallpaper service unless this app's live wallpaper is already active
    private fun checkWallpaperAndSetup() {
        fragmentScope.launch(Dispatchers.Main) {
            // The wallpaper lookup runs on the Default dispatcher. The result comes back on Main,
            // where requireContext and the fragment transaction are used.
            val installed = withContext(Dispatchers.Default) {
                val ah = AppHolder.instance
                val manager = WallpaperManager.getInstance(ah.application)
                // wallpaperInfo is null when no live wallpaper is active, so the comparison gives
                // false and the service is launched.
                manager.wallpaperInfo?.packageName == ah.application.packageName
            }
            if (!installed) {
                ImageWallpaperService.launch(requireContext())
            } else {
                removeFromParent()
            }
        }
    }

    fun observeDialog(parent: FragmentManager, logTag: String): Observable<Int> {
        // The presenter does the adding to the parent manager under logTag and supplies the stream
        // of result codes.
        return viewModel.addToManager(parent, logTag, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        checkWallpaperAndSetup()
    }

    // Every resume after the first one removes this fragment
    override fun onResume() {
        super.onResume()
        // This succeeds only when an earlier resume already set the flag, so the first resume
        // skips removal.
        if (firstResume.compareAndSet(true, false)) {
            removeFromParent()
        }
        firstResume.set(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
