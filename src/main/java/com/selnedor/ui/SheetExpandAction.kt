package com.selnedor.ui

class SheetExpandAction(
    private val selectionActivity: SelectionActivity
) : Function0<Unit> {

    override fun invoke() {
        val sheetBehavior = SelectionActivity.getSheetBehavior(selectionActivity)
        // Moves the bottom sheet to state 3 (expanded).
        sheetBehavior.o0oOOoOo(3)
    }

}
