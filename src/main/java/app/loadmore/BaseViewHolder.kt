/*
 * Base holder for adapter rows, built on a view binding's root view.
 */
package app.loadmore

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(open val viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root)
