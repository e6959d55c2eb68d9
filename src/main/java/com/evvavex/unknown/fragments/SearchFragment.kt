/*
 * Shows search results as a three-column channel grid and opens channel detail on click.
 * onActivityCreated builds channelsAdapter and observes ViewModelSearch.results, passing each
 * value and the adapter's submitList to showState. onViewCreated only attaches that lateinit
 * adapter to the recycler, so it relies on onActivityCreated having run first. Unlike the channels
 * screen, it sets up no refresh, search-menu or banner hooks.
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
import com.evvavex.unknown.viewmodels.ViewModelSearch
import io.nn.lpop.BaseFragment
import io.nn.lpop.ChannelAdapter
import io.nn.lpop.showState

class SearchFragment: BaseFragment(R.layout.fragment_recycler) {

    private val binding by viewBinding(FragmentRecyclerBinding::class.java)
    private val viewModel: ViewModelSearch by viewModels()

    lateinit var channelsAdapter: ChannelAdapter

    override fun onViewCreated(view: View) {
        with(binding.recycler) {
            (layoutManager as GridLayoutManager).spanCount = 3
            adapter = channelsAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        channelsAdapter = ChannelAdapter(
            (requireActivity() as MainActivity).viewModelFactory
        ) {
            findNavController().navigate(
                SearchFragmentDirections.actionSearchToChannelDetail(it)
            )
        }
        viewModel.results.observe(this) { list ->
            binding.showState(list, channelsAdapter::submitList)
        }
    }

}
