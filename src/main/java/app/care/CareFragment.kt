/*
 * Loads the care list each time the screen resumes and publishes it through the view model's
 * careList, which a UiEventObserver watches for the lifetime of the view. Row taps go to
 * ItemClickListener, and the header views go to MineClickListener with codes 0, 2 and 1.
 */
package app.care

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseVmFragment
import app.stats.ViewModelProviders.getViewModel
import app.observe.UiEventObserver
import app.util.AppPrefs
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.databinding.FragmentCareBinding
import com.velraro.watch.network.bean.CareData
import com.velraro.watch.utils.viewbindingdelegate.viewBinding

class CareFragment : BaseVmFragment<CareListViewModel>(R.layout.fragment_care) {
    val binding: FragmentCareBinding by viewBinding(FragmentCareBinding::bind)
    lateinit var adapter:CareItemAdapter
    /**
     * ItemClickListener looks up this list by the tapped row position, so its order must match the
     * adapter's rows.
     */
    var careList:MutableList<CareData> = arrayListOf()
    private val appViewModel = App.instance.appViewModel

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.toPersonal.setOnClickListener(MineClickListener(this,0))
        binding.addAccount.setOnClickListener(MineClickListener(this,2))
        binding.immAddAccount.setOnClickListener(MineClickListener(this,1))

        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        adapter = CareItemAdapter(0)
        binding.recycleView.adapter = adapter

        adapter.setOnItemClickListener(ItemClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A missing token still sends the request, with an empty string in its place.
        val token = AppPrefs.token ?: ""
        val viewModel = getViewModel(this, CareListViewModel::class.java)
        viewModel.launch({
            val careResp = viewModel.repository.getCareList(token, "1")
            val list = ArrayList<CareData>()
            for (item in careResp) {
                list.add(item)
            }
            viewModel.careList.value = list
        })

        // onResume runs on every return to the screen, so the old observers are removed first;
        // without this, each resume would stack another UiEventObserver on the same owner.
        getViewModel(this, CareListViewModel::class.java).careList.removeObservers(viewLifecycleOwner)
        getViewModel(this, CareListViewModel::class.java).careList.observe(viewLifecycleOwner,UiEventObserver(this))
    }
}
