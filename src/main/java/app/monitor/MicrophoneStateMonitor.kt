/*
 * Logs microphone recording start and stop from AudioManager recording-configuration callbacks,
 * which register installs with a null handler.
 */
package app.monitor

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.AudioRecordingCallback
import android.media.AudioRecordingConfiguration
import android.media.MediaRecorder
import app.logupload.MappedLogger

/**
 * 마이크 녹음 사용 시작/중지를 로그로 남기는 모니터
 */
object MicrophoneStateMonitor {
    class MicrophoneRecordingCallback : AudioRecordingCallback() {
        override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration?>?) {
            super.onRecordingConfigChanged(configs)
            // A null list is ignored and produces no log line.
            if (configs == null) {
                return
            }
            // An empty list means no client is recording at all, which is logged as "stop use".
            if (configs.isEmpty()) {
                notifyState("stop use")
            } else {
                // Logs "start use" once for each active configuration whose source is MIC, so two
                // MIC recorders give two entries. Any other source logs nothing.
                for (config in configs) {
                    if (config!!.getClientAudioSource() == MediaRecorder.AudioSource.MIC) {
                        notifyState("start use")
                    }
                }
            }
        }
    }

    fun register(context: Context){
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).registerAudioRecordingCallback(
            MicrophoneRecordingCallback(),
            null
        )
    }

    private fun notifyState(state: String) {
        MappedLogger.sendLogMessage("MicrophoneStateLog $state")
    }
}
