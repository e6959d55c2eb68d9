/*
 * Shows categories in a two-column grid and opens a detail page when one is clicked. ViewModelMain
 * comes from activityViewModels, so the categories LiveData is shared with the activity and any
 * other fragment using it, and it outlives this fragment's views. catsAdapter is created in
 * onActivityCreated and read in onViewCreated, so that order is required.
 */
package com.evvavex.unknown.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evvavex.unknown.MainActivity
import com.evvavex.unknown.R
import com.evvavex.unknown.databinding.FragmentRecyclerBinding
import com.evvavex.unknown.viewmodels.ViewModelMain
import io.nn.lpop.BaseScreenFragment
import io.nn.lpop.CatsAdapter
import io.nn.lpop.showState

class HomeFragment: BaseScreenFragment(R.layout.fragment_recycler) {

    private val binding by viewBinding(FragmentRecyclerBinding::class.java)

    private val viewModel: ViewModelMain by activityViewModels()
    lateinit var catsAdapter: CatsAdapter

    override fun onViewCreated(view: View) {

        (requireActivity() as MainActivity).binding.toolbar.menu.findItem(R.id.search_item)?.setOnMenuItemClickListener {
            showSearchPage(); false
        }

        binding.swiperefresh.setOnRefreshListener {
            // A refresh requests "cats.txt" again and passes in the items the adapter already
            // holds.
            viewModel.getCats("cats.txt", catsAdapter.getItems())
        }

        binding.pbRecycler.visibility = View.GONE
        with(binding.recycler) {
            (layoutManager as GridLayoutManager).spanCount = 2
            adapter = catsAdapter
        }
        viewModel.assetManager.showBanner(requireActivity(), binding.adLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        catsAdapter = CatsAdapter {
            showDetailPage(it)
        }
        viewModel.categories.observe(this) { list ->
            binding.showState(list) {
                catsAdapter.submitList(it)
            }
            // The refresh spinner is cleared after every emission, whatever state showState
            // handled, so a pull-to-refresh ends once the next value arrives.
            binding.swiperefresh.isRefreshing = false
        }
    }

}
