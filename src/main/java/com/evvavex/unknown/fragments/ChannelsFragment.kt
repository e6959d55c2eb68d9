package com.evvavex.unknown.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evvavex.unknown.MainActivity
import com.evvavex.unknown.R
import com.evvavex.unknown.databinding.FragmentRecyclerBinding
import com.evvavex.unknown.viewmodels.ChannelsViewModel
import io.nn.lpop.BaseFragment
import io.nn.lpop.ChannelAdapter

class ChannelsFragment: BaseFragment(R.layout.fragment_recycler) {

    private val viewModel: ChannelsViewModel by viewModels()
    private val binding by viewBinding(FragmentRecyclerBinding::class.java)

    lateinit var channelsAdapter: ChannelAdapter

    override fun onViewCreated(view: View) {
        binding.toolbar.btnSearch.setOnClickListener {
            showSearchPage()
        }

        with(binding.rvRecycler) {
            (layoutManager as GridLayoutManager).spanCount = 3
            adapter = channelsAdapter
        }
        binding.swipeRefresh.setOnRefreshListener {
        }
        viewModel.adHelper.showBanner(requireActivity(), binding.adLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.adHelper.prepare(requireActivity() as MainActivity)
        channelsAdapter = ChannelAdapter(
            (requireActivity() as MainActivity).viewModelFactory
        ) {
            findNavController().navigate(
                ChannelsFragmentDirections.actionChannelsToChannelDetail(it)
            )
        }
        viewModel.channels.observe(this) { list ->
            list.map { response ->

            }
        }
    }

}
