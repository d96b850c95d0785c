package app.main.common.fragment.factory

import androidx.fragment.app.Fragment
import app.router.Router2

/** Makes the pages that the app's route table names as fragments. */
class XFragmentManager private constructor() {

    /** The fragment that the route [path] names, or null when it names none; [type] 0 is the plain page. */
    fun createFragmentByType(type: Int, path: String): Fragment? =
        Router2.getInstance().build(path).navigation() as? Fragment

    companion object {
        val instance: XFragmentManager by lazy { XFragmentManager() }
    }
}
