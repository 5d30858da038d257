/*
 * Shows each string of names as one simple_list_item_1 row and reports a tapped row's index
 * through onClick. The list is fixed when the adapter is built, so callers set a new adapter to
 * change it.
 */
package bi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One line of text per entry, for the pages of the upload entrance. */
class NameListAdapter(private val names: List<String>, private val onClick: (Int) -> Unit = {}) : RecyclerView.Adapter<NameListAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun getItemCount() = names.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = names[position]
        // The position is read when the click happens, not when the row is bound, so it stays
        // correct after rows move; it can be NO_POSITION (-1) while the row is being removed.
        holder.text.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
