/*
 * Supplies the picker's rows, each showing one integer from dataList in a TextView.
 * PickerLayoutManager drives the highlight by calling isCenter on every visible holder. bind sets
 * only the text, so a recycled holder keeps the colour and size from its last isCenter call until
 * the layout manager restyles it.
 */
package com.dorrerix.konwrhythm.pdf.setting

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseRecyclerViewAdapter
import android.view.View

class TempoAdapter : BaseRecyclerViewAdapter<Int>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: Int) {
            itemView.findViewById<TextView>(R.id.textView).text = item.toString()
        }

        /**
         * A centred row gets the literal colour at 21sp; any other row gets the white_30 colour
         * resource at 18sp.
         */
        fun isCenter(boolean: Boolean) {
            if (boolean) {
                itemView.findViewById<TextView>(R.id.textView)
                    .setTextColor(toColor("#EFCEA7"))
                itemView.findViewById<TextView>(R.id.textView)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
            } else {
                itemView.findViewById<TextView>(R.id.textView)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white_30
                        )
                    )
                itemView.findViewById<TextView>(R.id.textView)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
        }
    }

    /**
     * The item view is not attached to parent, because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tempo_item, parent, false)
        )
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates only ViewHolder instances.
        val vh = holder as ViewHolder
        vh.bind(dataList[position])
    }
}
