/*
 * Full-screen dialog that inflates a loading layout, cannot be dismissed by the user, and absorbs
 * taps while shown.
 */
package app.plugin2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.dorrerix.base.R
import com.dorrerix.base.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : Dialog(context, R.style.tips_dialog) {
    private lateinit var binding: DialogLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingBinding.inflate(this.layoutInflater)
        // -1 is MATCH_PARENT, so the content fills both dimensions.
        setContentView(binding.root, ViewGroup.LayoutParams(-1, -1))
        setCancelable(false)
        // An empty listener makes the root consume taps.
        binding.root.setOnClickListener { }
    }
}
