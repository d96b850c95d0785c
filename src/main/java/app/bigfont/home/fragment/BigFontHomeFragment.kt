/*
 * Shows a vertical list of icons, each of which runs its paired action when tapped. Three icons
 * show a decoded string as a toast, one sets a tag on PrivacyManager, and one starts an activity.
 * initViews builds the pairs and passes them to FontItemAdapter, and each click position indexes
 * back into that same list.
 */
package app.bigfont.home.fragment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.items.RecyclerItemBinding
import app.binding.mapper4.helper.ToastHelper
import app.codec2.decryptString
import app.provider.PrivacyManager
import app.ui.base3.BaseFragment
import app.viewmodel.DefaultViewModel
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

@Router(path = "/big_font/fragment/home")
class BigFontHomeFragment : BaseFragment<RecyclerItemBinding, DefaultViewModel>(R.layout.fi4) {

    override fun createViewModel(): DefaultViewModel {
        // Passing this scopes the view model to the fragment, so it lasts across configuration
        // changes while the fragment lives.
        return ViewModelProvider(this)[DefaultViewModel::class.java]
    }

    val adapter by lazy { FontItemAdapter() }

    override fun initViews() {
        val context = binding.recyclerView.context
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        val list = listOf(
            Pair(R.drawable.n4o) {
                openPage(decryptString(byteArrayOf(), 94))
            },
            Pair(R.drawable.pe3) {
                PrivacyManager.setTag(StringDecoder.decode(byteArrayOf(), 185))
            },
            Pair(R.drawable.dp7) {
                openPage(StringDecoder.decode(byteArrayOf(), 65))
            },
            Pair(R.drawable.z4o) {
                startActionActivity(context)
            },
            Pair(R.drawable.guo) {
                openPage(StringDecoder.decode(byteArrayOf(), 7))
            }
        )
        // Each item runs the action paired with its icon
        adapter.setOnItemClickListener { _, _, i ->
            list[i].second.invoke()
        }
        // The listener's index i points into the same list given here, so their order must match:
        // a click on position 2 runs the third pair.
        adapter.setList(list)
    }

    fun startActionActivity(context: Context) {
        val intent = Intent()
        // The intent carries only an action, so Android resolves the target; if no activity
        // matches, startActivity throws ActivityNotFoundException.
        intent.action = StringDecoder.decode(byteArrayOf(), 20)
        context.startActivity(intent)
    }

    fun openPage(s: String) {
        // Only shows s as a toast using the root view's context; no page is opened.
        ToastHelper.show(binding.root.context, s)
    }

}
