package app.loadmore

import androidx.recyclerview.widget.RecyclerView
import h4.a_2

/**
 * The holder's item view is always the binding's root view.
 */
abstract class BaseViewHolder(open val viewBinding: a_2) : RecyclerView.ViewHolder(viewBinding.root)
