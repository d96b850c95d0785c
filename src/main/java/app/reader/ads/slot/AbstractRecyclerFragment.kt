package app.reader.ads.slot

/** How a [BaseDialogController] presents its feature; [DEFAULT] is the only way the code uses. */
enum class AbstractRecyclerFragment { DEFAULT }
