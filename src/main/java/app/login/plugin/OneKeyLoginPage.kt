/*
 * Customizes a one-key login screen built on OneKeyLogin, using a config sent from the host to
 * fill a custom layout and the authorization UI settings. Results and user actions leave through
 * nullable function fields set by the owner. The config must be assigned before the view or UI
 * config is built, since both read it. Colors and drawables are resolved from config values on
 * each build, and the login button's rounded background is derived from a dp radius.
 */
package app.login.plugin

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.dorrerix.aliauth.OneKeyLogin
import com.dorrerix.flutter.sdk.flutter_sdk_login.R
import app.util.parseColor
import app.util.setOnSafeClickListener
import app.util.setVisible
import image.DrawableLoader
import login.OneKeyLoginMessages.OneKeyLoginConfig

class OneKeyLoginPage(activity: Activity) : OneKeyLogin(activity) {

    /**
     * All five callbacks are optional, and an event whose callback is unset is dropped without
     * notice.
     */
    var tokenCallback: ((String) -> Unit)? = null
    var errorCallback: ((String) -> Unit)? = null
    var cancelAction: (() -> Unit)? = null
    var switchAction: (() -> Unit)? = null
    var backAction: (() -> Unit)? = null
    /**
     * Reading this before it is assigned, as customizeView and customizeUiConfig do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: OneKeyLoginConfig

    /**
     * Passes the token from the base login flow straight to tokenCallback, and nothing is stored
     * here.
     */
    override fun onLoginSuccess(token: String) {
        tokenCallback?.invoke(token)
    }

    override fun showMessage(message: String) {
        errorCallback?.invoke(message)
    }

    override val layoutResId: Int
        get() = R.layout.login_layout

    override fun customizeView(view: View) {
        // Hiding depends on showCloseBtn, but the click handler is attached either way.
        view.findViewById<ImageView>(R.id.ivBack).apply {
            setImageDrawable(DrawableLoader.load(activity, config.closImage))
            if (!config.showCloseBtn) setVisible(false)
            // The owner's backAction runs first, then release(), and the switch row below keeps
            // the same order.
            setOnSafeClickListener {
                backAction?.invoke()
                release()
            }
        }
        view.findViewById<ImageView>(R.id.ivAppIcon).apply {
            setImageDrawable(DrawableLoader.load(activity, config.appIcon))
        }
        view.findViewById<TextView>(R.id.tvAppName).apply {
            text = config.appName
            setTextColor(config.appNameTextColor.toInt())
        }
        // The title shows the agreement text as empty text when it is null, and it reuses the app
        // name color.
        view.findViewById<TextView>(R.id.tvTitle).apply {
            text = config.agreementText ?: ""
            setTextColor(config.appNameTextColor.toInt())
        }
        view.findViewById<View>(R.id.linSwitch).apply {
            setOnSafeClickListener {
                switchAction?.invoke()
                release()
            }
        }
        view.findViewById<ImageView>(R.id.ivSwitch).apply {
            setImageDrawable(DrawableLoader.load(activity, config.changePhoneImage))
        }
        view.findViewById<TextView>(R.id.tvSwitch).apply {
            text = config.changePhoneText
            setTextColor(config.appNameTextColor.toInt())
        }
    }

    override fun onLoginPageShown() {
        cancelAction?.invoke()
    }

    /**
     * Chooses one of two fixed layouts by checkedByDefault. True gives a landscape page with 26 dp
     * number text at offset 110, privacy at 170 and a 360-wide button at 200. False gives a
     * portrait page with 20 dp number text at 278, privacy at 324 and a 320-wide button at 358.
     * Both start from a new builder rather than the receiver, so only the settings listed here
     * reach the result.
     */
    override fun AuthUIConfig.Builder.customizeUiConfig(): AuthUIConfig.Builder {
        return when (config.checkedByDefault) {
            // Only this branch hides the status bar. The portrait branch keeps it shown, while
            // still using the fullscreen layout flag and a transparent color.
            true -> AuthUIConfig.Builder()
                .setStatusBarHidden(true)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setStatusBarColor(Color.TRANSPARENT)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setLightColor(true)
                .setSwitchAccHidden(true)
                .apply { config.protocolText?.let { setPageBackgroundDrawable(DrawableLoader.load(activity, it)) } }
                .setNumberSizeDp(26)
                .setNumFieldOffsetY(110)
                .setNumberColor(config.appNameTextColor.toInt())
                .setVendorPrivacyPrefix("")
                .setVendorPrivacySuffix("")
                .setAppPrivacyOne("用户协议", config.userAgreementUrl)
                .setAppPrivacyTwo("隐私协议", config.privacyUrl)
                .setAppPrivacyColor(
                    config.protocolTextLightColor.toInt(),
                    config.protocolTextDarkColor.toInt()
                )
                .setPrivacyTextSizeDp(11)
                .setPrivacyOffsetY(170)
                .setCheckBoxWidth(17)
                .setCheckBoxHeight(17)
                .setCheckedImgDrawable(DrawableLoader.load(activity, config.checkOnImage))
                .setUncheckedImgDrawable(DrawableLoader.load(activity, config.checkOffImage))
                .setLogBtnText(config.loginBtnTitle)
                .setLogBtnTextColor(config.loginBtnTextColor.toInt())
                .setLogBtnTextSizeDp(17)
                .setLogBtnHeight(50)
                .setLogBtnWidth(360)
                .setLogBtnMarginLeftAndRight(25)
                .setLogBtnOffsetY(200)
                .setLogBtnBackgroundDrawable(createRoundedBackground(config.loginBtnBgColor.toInt()))
                .setProtocolGravity(Gravity.CENTER_VERTICAL)
                .setProtocolLayoutGravity(Gravity.CENTER_VERTICAL)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

            else -> AuthUIConfig.Builder()
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setStatusBarColor(Color.TRANSPARENT)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setLightColor(true)
                .setSwitchAccHidden(true)
                .apply { config.protocolText?.let { this.setPageBackgroundDrawable(DrawableLoader.load(activity, it)) } }
                .setNumberSizeDp(20)
                .setNumFieldOffsetY(278)
                .setNumberColor(config.appNameTextColor.toInt())
                .setVendorPrivacyPrefix("")
                .setVendorPrivacySuffix("")
                .setAppPrivacyOne("用户协议", config.userAgreementUrl)
                .setAppPrivacyTwo("隐私协议", config.privacyUrl)
                .setAppPrivacyColor(
                    config.protocolTextLightColor.toInt(),
                    config.protocolTextDarkColor.toInt()
                )
                .setPrivacyTextSizeDp(11)
                .setPrivacyOffsetY(324)
                .setCheckBoxWidth(15)
                .setCheckBoxHeight(15)
                .setCheckedImgDrawable(DrawableLoader.load(activity, config.checkOnImage))
                .setUncheckedImgDrawable(DrawableLoader.load(activity, config.checkOffImage))
                .setLogBtnText(config.loginBtnTitle)
                .setLogBtnTextColor(config.loginBtnTextColor.toInt())
                .setLogBtnTextSizeDp(17)
                .setLogBtnHeight(50)
                .setLogBtnWidth(320)
                .setLogBtnMarginLeftAndRight(27)
                .setLogBtnOffsetY(358)
                .setLogBtnBackgroundDrawable(createRoundedBackground(config.loginBtnBgColor.toInt()))
                .setProtocolGravity(Gravity.CENTER_VERTICAL)
                .setProtocolLayoutGravity(Gravity.CENTER_VERTICAL)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    /**
     * Notifies the owner through backAction before the base class handles the cancel.
     */
    override fun cancelLogin() {
        backAction?.invoke()
        super.cancelLogin()
    }

    /**
     * Builds the login button background: a rounded rectangle with all four corners at 25 dp,
     * filled with the given color.
     */
    fun createRoundedBackground(
        color: Int,
    ): Drawable {
        // At density 2.0 the radius is 50 px. The eight entries are the x and y radii of the four
        // corners, so every corner gets the same radius.
        val cornerRadius = dpToPx(25).toFloat()
        val outerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        // Null inset and inner radii make this a plain filled rounded rectangle with no hole.
        val shape = ShapeDrawable(RoundRectShape(outerRadii, null, null))
        // Black multiplied out, so the drawable takes the given color
        shape.colorFilter = LightingColorFilter("000000".parseColor(), color)
        return shape
    }

    /**
     * Scales by the activity's display density and truncates toward zero, so 25 dp at density 2.75
     * gives 68.75, returned as 68.
     */
    fun dpToPx(dp: Int): Int {
        val scale = activity.resources.displayMetrics.density
        return (dp * scale).toInt()
    }
}
