package app.navigation.arouter

import app.ui.core.common.support.base.BaseCheck
import app.ui.base6.CachedValueCallback

internal class ScreenPresenter(
    override val screen: BaseCheck
) : CachedValueCallback<BaseCheck>() {

    override fun onSuccess(data: Any?) {
        this.screen.rebindIfChanged()
    }

    override fun onFailure(exception: Any?) {
        // 失败不更新
    }
}
