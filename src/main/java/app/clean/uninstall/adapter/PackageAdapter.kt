/*
 * Shows each installed package in a grid cell. The cell shows the app's label and icon, both
 * loaded through the package manager.
 */
package app.clean.uninstall.adapter

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.lib.adapter.module.base.BaseItemAdapter
import app.context2.FragmentUtils
import app.databinding.views.ImageTextBindingBase
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class PackageAdapter : BaseItemAdapter<PackageInfo, BaseDataBindingHolder<ImageTextBindingBase>>(
    R.layout.aw6
) {
    /**
     * The package manager is fetched from the application context on the first bind. All later
     * rows reuse it.
     */
    private val packageManager: PackageManager by lazy {
        FragmentUtils.getAppContext().packageManager
    }

    override fun bindItem(holder: BaseDataBindingHolder<ImageTextBindingBase>, item: PackageInfo) {
        // A holder without a data binding leaves the row unbound.
        val b = holder.dataBinding ?: return
        b.textView.text = item.applicationInfo!!.loadLabel(packageManager)
        b.imageView.setImageDrawable(item.applicationInfo!!.loadIcon(packageManager))
    }
}
