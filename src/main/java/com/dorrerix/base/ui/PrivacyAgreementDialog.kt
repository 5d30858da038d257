/*
 * Shows the privacy dialog; the setters only store the app name and callbacks. onCreate copies
 * appName into the title, so setAppName must come before the first show. The callbacks are looked
 * up at click time. Agreeing saves KEY_AGREED as true and then dismisses. Disagreeing only
 * dismisses and runs onDisagree, storing nothing, so showPrivacy() stays false.
 */
package com.dorrerix.base.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.dorrerix.base.BaseValue
import com.dorrerix.base.R
import com.dorrerix.base.databinding.DialogPrivacyAgreementBinding

/**
 * First-start privacy agreement (dialog_privacy_agreement). Agreeing is stored, and
 * showPrivacy() is then true: the splash skips the dialog. It cannot be cancelled; the user
 * agrees or disagrees.
 */
class PrivacyAgreementDialog(context: Context) : Dialog(context, R.style.tips_dialog) {
    private var appName = ""
    private var onUserAgreement: (() -> Unit)? = null
    private var onPrivacyAgreement: (() -> Unit)? = null
    private var onDisagree: (() -> Unit)? = null
    private var onAgree: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPrivacyAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back key and outside taps cannot close it, leaving the two buttons as the only way
        // out.
        setCancelable(false)
        binding.tvTitle.text = appName
        // The tv2 and tv4 taps run their callbacks without dismissing, so the dialog is still
        // there when the user comes back.
        binding.tv2.setOnClickListener { onUserAgreement?.invoke() }
        binding.tv4.setOnClickListener { onPrivacyAgreement?.invoke() }
        binding.tvDisagree.setOnClickListener {
            dismiss()
            onDisagree?.invoke()
        }
        binding.tvAgree.setOnClickListener {
            // Saved before dismiss and onAgree, so code in onAgree already sees showPrivacy() as
            // true.
            BaseValue.save(KEY_AGREED, true)
            dismiss()
            onAgree?.invoke()
        }
    }

    fun setAppName(name: String) {
        appName = name
    }

    fun setClickUserAgreement(action: () -> Unit) {
        onUserAgreement = action
    }

    fun setClickPrivacyAgreement(action: () -> Unit) {
        onPrivacyAgreement = action
    }

    fun setDisagree(action: () -> Unit) {
        onDisagree = action
    }

    fun setAgree(action: () -> Unit) {
        onAgree = action
    }

    companion object {
        /**
         * Read and written through BaseValue. Removing it with BaseValue.removeValues makes
         * showPrivacy() false again.
         */
        private const val KEY_AGREED = "key_privacy_agreed"

        /** True once the user has agreed. */
        fun showPrivacy(): Boolean = BaseValue.get(KEY_AGREED, false)
    }
}
