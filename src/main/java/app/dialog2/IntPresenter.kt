/*
 * Gives a FragmentDialogObservable whose produceResult always returns 0.
 */
package app.dialog2

import androidx.lifecycle.LifecycleOwner

class IntPresenter : FragmentDialogObservable<Int> {
    constructor()
    constructor(owner: LifecycleOwner) : super(owner)

    override fun produceResult(): Int {
        return 0
    }
}
