/*
 * Wraps the full request and keeps only its granted flag, so callers cannot tell a permanent
 * denial from one the system may ask about again.
 */
package app.permission.rx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

/** [app.permission.PermissionRequest] that answers only whether all the permissions were granted. */
class PermissionRequest private constructor(private val request: app.permission.PermissionRequest) {
    constructor(activity: FragmentActivity) : this(app.permission.PermissionRequest(activity))
    constructor(fragment: Fragment) : this(app.permission.PermissionRequest(fragment))

    /**
     * Each subscription asks afresh through the wrapped request.
     */
    fun request(vararg permissions: String): Observable<Boolean> = request.request(*permissions).map { it.granted }
}
