/*
 * Asks the application context's ConnectivityManager whether the active network is connected.
 */
package wi

import android.content.Context
import android.net.ConnectivityManager
import com.dorrerix.konwrhythm.base.KnowrhythmApplication

object ConnectivityState {

    /** True when the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isAvailable(): Boolean {
        // A missing service or no active network gives false.
        val manager = KnowrhythmApplication.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
