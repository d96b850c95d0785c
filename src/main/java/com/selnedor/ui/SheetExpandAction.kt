package com.selnedor.ui

class SheetExpandAction(
    private val selectionActivity: SelectionActivity
) : Function0<Unit> {

    override fun invoke() {
        val sheetBehavior = selectionActivity.sheetBehavior
        // Moves the bottom sheet to state 3 (expanded).
        sheetBehavior.state = 3
    }

}
