package app.torch2.result

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.dialog2.FragmentDialogObservable
import io.reactivex.rxjava3.core.Observable

/** Shows a dialog and hands its result to the observer; disposed when the owner is destroyed. */
abstract class ResultSubject<T : Any>(owner: LifecycleOwner) : FragmentDialogObservable<T>(owner) {
    fun publish(result: T) = emit(result)

    fun show(manager: FragmentManager, tag: String?, dialog: AppCompatDialogFragment): Observable<T> =
        showDialog(manager, tag, dialog)
}
