/*
 * Shows favourite channels in a three-column grid and opens channel detail on click.
 * onActivityCreated creates favAdapter and observes the favourites LiveData. onViewCreated reads
 * favAdapter, so it depends on that assignment having happened first.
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
import com.evvavex.unknown.viewmodels.ViewModelFavourite
import io.nn.lpop.BaseFragment
import io.nn.lpop.ChannelAdapter
import io.nn.lpop.ChannelLoadedState
import io.nn.lpop.showState

class FavouriteFragment: BaseFragment(R.layout.fragment_recycler) {

    private val viewModel: ViewModelFavourite by viewModels()
    private val binding by viewBinding(FragmentRecyclerBinding::class.java)

    lateinit var favAdapter: ChannelAdapter

    override fun onViewCreated(view: View) {
        // The progress bar is hidden up front because favourites arrive as a plain list that is
        // wrapped straight into a loaded state, so there is no loading phase to display.
        binding.pbRecycler.visibility = View.GONE
        viewModel.assetManager.showBanner(requireActivity(), binding.adLayout)
        with(binding.recycler) {
            (layoutManager as GridLayoutManager).spanCount = 3
            adapter = favAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        favAdapter = ChannelAdapter(
            (requireActivity() as MainActivity).viewModelFactory
        ) {
            findNavController().navigate(
                FavouriteFragmentDirections.actionFavouriteToChannelDetail(it)
            )
        }
        viewModel.favourites.observe(this) { list ->
            binding.showState(ChannelLoadedState(list), favAdapter::submitList)
        }
    }

}
