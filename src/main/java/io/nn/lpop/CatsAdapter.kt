/*
 * Shows categories in a RecyclerView through ListAdapter, which diffs each submitted list on a
 * background thread. The holder binds a name, an image loaded by Coil and a click handler.
 */
package io.nn.lpop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.evvavex.unknown.databinding.CatItemBinding
import com.evvavex.unknown.models.Cat

/** The home grid of categories; a tap hands the category to onClick. */
class CatsAdapter(private val onClick: (Cat) -> Unit) : ListAdapter<Cat, CatsAdapter.CatHolder>(SameCat) {

    /**
     * Holds only the inflated binding, so binding a position means writing into its views.
     */
    class CatHolder(val binding: CatItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Same id means the same category, and full equality means nothing changed, so DiffUtil can
     * animate moves and content updates separately.
     */
    object SameCat : DiffUtil.ItemCallback<Cat>() {
        override fun areItemsTheSame(oldItem: Cat, newItem: Cat) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Cat, newItem: Cat) = oldItem == newItem
    }

    /**
     * Returns the list last submitted. It is read-only, so changes need submitList.
     */
    fun getItems(): List<Cat> = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CatHolder(CatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CatHolder, position: Int) {
        val cat = getItem(position)
        holder.binding.catName.text = cat.title
        // Coil cancels the previous request on a recycled image view, so an old image does not
        // land on a new category.
        holder.binding.catImage.load(cat.image)
        // The listener is replaced at each bind, so it captures the category now shown at this
        // position.
        holder.binding.root.setOnClickListener { onClick(cat) }
    }
}
