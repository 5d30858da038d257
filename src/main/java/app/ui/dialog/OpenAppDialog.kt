package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.dorrerix.base.R
import com.dorrerix.base.databinding.DialogOpenAppBinding

/**
 * Asks before leaving for another app or the market (dialog_open_app): the message, a cancel and
 * an open button. Either button dismisses it; open then runs onOpenClick.
 */
class OpenAppDialog(
    context: Context,
    private val messageText: String,
    private val onOpenClick: () -> Unit
) : Dialog(context, R.style.tips_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogOpenAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvContent.text = messageText
        binding.tvConfirm.text = "打开"
        binding.tvCancel.text = "取消"
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onOpenClick()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
