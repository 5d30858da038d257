/*
 * Inflates a gender option and switches its label, text color, background and leading icon between
 * a selected and an unselected look. Setting gender rewrites only the label. The icon is read from
 * the current gender when setSelect runs, so set gender before calling setSelect, or call
 * setSelect again after changing it.
 */
package com.dorrerix.konwrhythm.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrerix.konwrhythm.R
import com.dorrerix.base.utils.toColor
import oi.Gender

class GenderSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var gender : Gender = Gender.MALE
        set(genderEnum) {
            field = genderEnum
            // The property initializer assigns the backing field directly and does not run this
            // setter. Until gender is assigned explicitly, the label keeps whatever text the
            // layout has.
            findViewById<TextView>(R.id.tv).text = when(genderEnum) {
                Gender.MALE -> "男生"
                else -> "女生"
            }
        }

    init {
        inflate(context, R.layout.view_gender_select, this)
    }

    // first: icon when unselected, second: icon when selected
    private fun getGenderIc(): Pair<Int, Int> {
        // Only MALE gets the male pair; every other value falls through to the female drawables.
        return when(gender) {
            Gender.MALE -> {
                 R.drawable.ic_gender_male to R.drawable.ic_gender_male_select
            }
            else -> R.drawable.ic_gender_femal to R.drawable.ic_gender_femal_select
        }
    }

    /**
     * Each call looks the views up again and rereads gender, so calling it again also refreshes a
     * stale icon.
     */
    fun setSelect(isSelect: Boolean) {
        if (isSelect) {
            findViewById<View>(R.id.bgView).setBackgroundResource(R.drawable.bg_gender_select)
            findViewById<TextView>(R.id.tv).apply {
                setTextColor("#874C05".toColor())
                setCompoundDrawablesWithIntrinsicBounds(getGenderIc().second, 0, 0, 0)
            }
        } else {
            findViewById<View>(R.id.bgView).setBackgroundResource(R.drawable.bg_gender_unselect)
            findViewById<TextView>(R.id.tv).apply {
                setTextColor("#8B8CA1".toColor())
                setCompoundDrawablesWithIntrinsicBounds(getGenderIc().first, 0, 0, 0)
            }
        }
    }
}
