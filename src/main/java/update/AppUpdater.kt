package update

import android.content.Context
import app.market.jumpToMarket

/** Updates the app from its page in the phone's app market. */
object AppUpdater {
    fun update(ctx: Context, packageName: String) = ctx.jumpToMarket(packageName)
}
