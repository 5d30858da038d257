package de

import com.dorrerix.konwrhythm.base.Constants

/** The agreement pages shown in the web view. */
object AgreementUrls {
    fun userAgreementUrl(): String = Constants.H5_USER_AGREEMENT

    fun privacyUrl(): String = Constants.H5_PRIVACY_AGREEMENT
}
