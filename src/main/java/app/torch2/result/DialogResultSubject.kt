package app.torch2.result

import androidx.lifecycle.LifecycleOwner

/** The result of a dialog that is already showing under the same tag is 0. */
class DialogResultSubject(owner: LifecycleOwner) : ResultSubject<Int>(owner) {
    override fun produceResult(): Int = 0
}
