/*
 * Gives CachedValueCallback its BaseCheck screen as the value and asks that screen to rebind when
 * a load succeeds, while failures change nothing.
 */
package app.navigation.arouter

import app.ui.base6.BaseCheck
import app.ui.base6.CachedValueCallback

internal class ScreenPresenter(
    private val screen: BaseCheck
) : CachedValueCallback<BaseCheck>() {
    override fun getValue(): BaseCheck = screen

    override fun onSuccess(data: Any?) {
        this.screen.rebindIfChanged()
    }

    override fun onFailure(exception: Any?) {
        // 失败不更新
    }
}
