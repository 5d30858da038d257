package app.privacy

import com.dorrerix.base.BaseValue

/**
 * The user's privacy consent, stored under the same key that the first-start agreement dialog
 * (PrivacyAgreementDialog) writes when the user agrees.
 */
object PrivacyManager {
    private const val KEY_AGREED = "key_privacy_agreed"

    fun agree() {
        BaseValue.save(KEY_AGREED, true)
    }

    /** Whether the privacy agreement still has to be shown: the user has not agreed yet. */
    fun shouldShowPrivacy(): Boolean = !BaseValue.get(KEY_AGREED, false)

    fun isAgreed(): Boolean = BaseValue.get(KEY_AGREED, false)
}
