/*
 * Specializes the dialog result stream for Int results, with zero as fallback.
 */
package app.rx.fragment.view

import androidx.lifecycle.LifecycleOwner

class ChartViewModel : DialogResultObservable<Int> {
    constructor() : super()
    constructor(owner: LifecycleOwner) : super(owner)
    override fun defaultValue() = 0
}
