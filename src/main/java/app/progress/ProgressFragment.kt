/*
 * Shows a progress bar sized and filled through updateRange. getStatus navigates to the main route
 * and finishes the hosting activity.
 */
package app.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feature.progress.BaseVmFragment
import app.progress.binding.ProgressBinding
import app.router.Router2

class ProgressFragment : BaseVmFragment<ProgressBinding>() {

    override fun getStatus(): Int {
        Router2.getInstance().build("/app/main").navigation()
        requireActivity().finish()
        return 0
    }

    override fun updateRange(max: Long, progress: Long) {
        // max is reassigned only when the narrowed value differs, and progress is narrowed the
        // same way with toInt().
        if (binding.progressBar.max != max.toInt()) {
            binding.progressBar.max = max.toInt()
        }
        binding.progressBar.progress = progress.toInt()
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        ProgressBinding.inflate(layoutInflater, container, false)
}
