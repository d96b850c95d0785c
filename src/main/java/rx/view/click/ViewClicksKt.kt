/*
 * Exposes a view's clicks as an Observable backed by ClickObservable.
 */
package rx.view.click

import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.core.Observable

@CheckResult
fun View.clicks(): Observable<Unit> =
    ClickObservable(this)
