package com.evvavex.unknown.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evvavex.unknown.R
import com.evvavex.unknown.databinding.FragmentRecyclerBinding
import com.evvavex.unknown.viewmodels.ViewModelMain
import io.nn.lpop.BaseScreenFragment
import io.nn.lpop.CatsAdapter

class HomeFragment: BaseScreenFragment(R.layout.fragment_recycler) {

    private val binding by viewBinding(FragmentRecyclerBinding::class.java)

    private val viewModel: ViewModelMain by activityViewModels()
    lateinit var catsAdapter: CatsAdapter

    override fun onViewCreated(view: View) {

        binding.toolbar.btnSearch.setOnClickListener {
            showSearchPage()
        }

        binding.swipeRefresh.setOnRefreshListener {
            val query = HomeFragmentDirections.actionChannelsToChannelDetail(null).query
            if (!query.isNullOrBlank()) {
                val cats = catsAdapter.getItems()
                viewModel.getCats(query, cats)
            }
        }

        binding.pbRecycler.visibility = View.GONE
        with(binding.rvRecycler) {
            (layoutManager as GridLayoutManager).spanCount = 2
            adapter = catsAdapter
        }
        viewModel.adHelper.showBanner(requireActivity(), binding.adLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        catsAdapter = CatsAdapter {
            showDetailPage(it)
        }
        viewModel.categories.observe(this) { list ->
            list.map {

            }
            binding.swipeRefresh.isRefreshing = false
        }
    }

}
