/*
 * Logs camera availability changes reported by the system CameraManager. register installs one
 * callback with a null handler. Each availability change for a camera ID is logged as "free" when
 * available or "use" when unavailable, under the CameraStateLog prefix.
 */
package app.monitor

import android.content.Context
import android.hardware.camera2.CameraManager
import app.logupload.MappedLogger

object CameraStateMonitor {

    class CameraAvailabilityCallback : CameraManager.AvailabilityCallback() {
        override fun onCameraAvailable(cameraId: String) {
            super.onCameraAvailable(cameraId)
            notifyState("free cameraId: " + cameraId)
        }

        override fun onCameraUnavailable(cameraId: String) {
            super.onCameraUnavailable(cameraId)
            notifyState("use cameraId: " + cameraId)
        }
    }

    fun register(context: Context){
        (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).registerAvailabilityCallback(
            CameraAvailabilityCallback(),
            null
        )
    }

    private fun notifyState(state: String){
        MappedLogger.sendLogMessage("CameraStateLog $state")
    }
}
