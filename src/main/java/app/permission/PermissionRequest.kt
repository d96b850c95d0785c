/*
 * Turns a permission request into an Observable that does nothing until it is subscribed. On
 * subscribe, permissions already held give a granted result at once. Otherwise a headless
 * RequestFragment is added synchronously to the given fragment manager and launches the system
 * request from its onCreate. It hands the answer map to a PublishSubject, which request maps into
 * a PermissionResult. The fragment's permissions must be set before it is added, because onCreate
 * reads them.
 */
package app.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import android.content.pm.PackageManager

/**
 * Asks for runtime permissions from an activity or a fragment through a headless fragment; the request
 * starts on subscribe and emits one [PermissionResult] for all the permissions together.
 */
class PermissionRequest private constructor(private val activity: FragmentActivity, private val manager: FragmentManager) {
    constructor(activity: FragmentActivity) : this(activity, activity.supportFragmentManager)
    constructor(fragment: Fragment) : this(fragment.requireActivity(), fragment.childFragmentManager)

    fun request(vararg permissions: String): Observable<PermissionResult> = Observable.defer {
        // An empty permission list passes all(), so it also yields granted without adding a
        // fragment.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            Observable.just(PermissionResult(granted = true, permanentlyDenied = false))
        } else {
            val fragment = RequestFragment()
            fragment.permissions = arrayOf(*permissions)
            manager.beginTransaction().add(fragment, RequestFragment::class.java.name).commitNowAllowingStateLoss()
            fragment.results.map { answers ->
                val denied = answers.filterValues { !it }.keys
                // Example: camera granted and location denied with no rationale to show gives
                // granted false and permanentlyDenied true.
                PermissionResult(denied.isEmpty(), denied.any { !activity.shouldShowRequestPermissionRationale(it) })
            }
        }
    }

    class RequestFragment : Fragment() {
        internal var permissions: Array<String> = emptyArray()
        internal val results: PublishSubject<Map<String, Boolean>> = PublishSubject.create()
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            results.onNext(it)
            // Completing ends the stream after its single answer.
            results.onComplete()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment that reaches onCreate with no permissions removes itself without asking.
            if (permissions.isEmpty()) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else launcher.launch(permissions)
        }
    }
}
