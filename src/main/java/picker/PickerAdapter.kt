/*
 * Feeds string labels to a RecyclerView: each row inflates tempo_item and shows one label, and
 * taps go to a single listener with the row view and position. Highlighting is left to callers of
 * updateSelected.
 */
package picker

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.konwrhythm.R

/** Labels of a wheel picker (tempo_item rows); the row at the centre is drawn larger and tinted. */
open class PickerAdapter : RecyclerView.Adapter<PickerAdapter.ViewHolder>() {
    private var items: List<String> = emptyList()
    /**
     * Read at tap time; while null, taps do nothing.
     */
    private var itemClickListener: ((View, Int) -> Unit)? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val text: TextView = view.findViewById(R.id.textView)

        fun bind(label: String) {
            text.text = label
            // The position is read when tapped, not when bound, so a moved row reports its new
            // place; a removed row gives NO_POSITION (-1).
            itemView.setOnClickListener { itemClickListener?.invoke(itemView, bindingAdapterPosition) }
        }

        /** Both states set colour and size, so a recycled row keeps no earlier highlight. */
        fun updateSelected(selected: Boolean) {
            text.setTextColor(ContextCompat.getColor(itemView.context, if (selected) R.color.theme_light else R.color.white_30))
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 21f else 18f)
        }
    }

    fun setItems(list: List<String>) {
        items = list
        // Rebinds every row, and bind touches only text and listener, so a highlight stays until
        // updateSelected changes it.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (View, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tempo_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
