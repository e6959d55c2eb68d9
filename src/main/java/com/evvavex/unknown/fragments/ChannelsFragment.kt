/*
 * Shows the channel list in a three-column grid fed by ChannelsViewModel, and navigates to channel
 * detail when an adapter item is clicked. onActivityCreated builds the adapter and subscribes to
 * the channels LiveData. onViewCreated attaches that adapter, hooks the activity toolbar's search
 * item and pull-to-refresh, and shows a banner. Because channelsAdapter is lateinit and is read in
 * onViewCreated, it must already be assigned in onActivityCreated, or the read throws
 * UninitializedPropertyAccessException.
 */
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
import io.nn.lpop.showState

class ChannelsFragment: BaseFragment(R.layout.fragment_recycler) {

    private val viewModel: ChannelsViewModel by viewModels()
    private val binding by viewBinding(FragmentRecyclerBinding::class.java)

    lateinit var channelsAdapter: ChannelAdapter

    override fun onViewCreated(view: View) {
        (requireActivity() as MainActivity).binding.toolbar.menu.findItem(R.id.search_item)?.setOnMenuItemClickListener {
            // Returning false leaves the click unconsumed, so the menu's normal item handling
            // still runs after the search page opens.
            showSearchPage(); false
        }

        with(binding.recycler) {
            (layoutManager as GridLayoutManager).spanCount = 3
            adapter = channelsAdapter
        }
        binding.swiperefresh.setOnRefreshListener {
            viewModel.load()
        }
        viewModel.assetManager.showBanner(requireActivity(), binding.adLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.assetManager.onMenuItemHandled(requireActivity() as MainActivity)
        channelsAdapter = ChannelAdapter(
            (requireActivity() as MainActivity).viewModelFactory
        ) {
            findNavController().navigate(
                ChannelsFragmentDirections.actionChannelsToChannelDetail(it)
            )
        }
        // showState receives each emitted value and a block that submits the response to the
        // adapter.
        viewModel.channels.observe(this) { list ->
            binding.showState(list) { response ->
                channelsAdapter.submitList(response)
            }
        }
    }

}
