/*
 * Exposes security operations to Flutter through SecurityPigeon, running most of them in
 * GlobalScope coroutines and replying through the passed callback. Captcha flows hand the current
 * activity and a scene name to CaptchaUtil and forward its result, while crypto calls wrap
 * SecurityUtil. Encrypted files are read whole into memory first, then decrypted. GlobalScope is
 * not bound to any lifecycle, so a reply can arrive after the activity is gone.
 */
package app.bridge

import app.captcha.CaptchaUtil
import app.messages.DoneCallback
import app.messages.CommonApiMessages.ResultCallback
import app.messages.SecurityPigeon
import app.util.launchSafely
import com.dorrerix.security.SecurityUtil
import plugin.ActivityPluginDelegate
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.loader.FlutterLoader
import logging.Logger as Log2
import kotlinx.coroutines.GlobalScope
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class SecurityBridge : ActivityPluginDelegate(), SecurityPigeon {
    /**
     * Takes the same path as sendBindOrSmsCode, where isBind picks the "bind" scene and false
     * picks "sms_code".
     */
    override fun sendVerifyCode(mobile: String, isBind: Boolean, result: ResultCallback<Any>) {
        sendBindOrSmsCode(mobile, isBind, result)
    }

    override fun closeAccount(result: ResultCallback<Any>) {
        GlobalScope.launchSafely {
            // currentActivity()!! throws inside the coroutine when no activity is attached, and
            // the callback is then never invoked.
            CaptchaUtil.initCaptcha(
                currentActivity()!!,
                "close_account"
            ) { captchaResult ->
                result.onResult(captchaResult)
            }
        }
    }

    /**
     * Public, so other code can start the same captcha flow; the mobile number is passed to
     * CaptchaUtil together with the scene.
     */
    fun sendBindOrSmsCode(mobile: String, isBind: Boolean, result: ResultCallback<Any>) {
        GlobalScope.launchSafely {
            CaptchaUtil.initCaptcha(
                currentActivity()!!,
                if (isBind) "bind" else "sms_code",
                mobile
            ) { captchaResult ->
                result.onResult(captchaResult)
            }
        }
    }

    override fun decryptSmartScore(bytes: ByteArray, result: ResultCallback<Any>) {
        GlobalScope.launchSafely {
            val deBytes = SecurityUtil.decryptSmartScore(bytes)
            result.onResult(deBytes)
        }
    }

    override fun readEncryptedFile(
        isAssets: Boolean,
        path: String,
        result: ResultCallback<Any>
    ) {
        loadEncryptedBytes(isAssets, path, result)
    }

    override fun verifySignature(content: String, sign: String, result: ResultCallback<Any>) {
        // Unlike the other crypto calls, this one runs synchronously on the calling thread, so the
        // answer is sent before the method returns.
        val verifySignature = SecurityUtil.verifySignature(content, sign)
        result.onResult(verifySignature)
    }

    override fun decryptFile(
        encryptedFilePath: String,
        decryptedFilePath: String,
        result: DoneCallback,
    ) {
        GlobalScope.launchSafely {
            SecurityUtil.decryptFileWithPath(encryptedFilePath, decryptedFilePath)
            // onDone is sent only after decryptFileWithPath returns; if it throws, the callback is
            // skipped.
            result.onDone()
        }
    }

    override fun encryptString(str: String, result: ResultCallback<Any>) {
        GlobalScope.launchSafely {
            result.onResult(SecurityUtil.encryptString(str))
        }
    }

    override fun decryptString(str: String, result: ResultCallback<Any>) {
        GlobalScope.launchSafely {
            result.onResult(SecurityUtil.decryptString(str))
        }
    }

        /**
         * Reads either a Flutter asset or a plain file path in full, then hands the bytes to
         * SecurityUtil.decryptBytes and replies with its output.
         */
        fun loadEncryptedBytes(
        isAssets: Boolean,
        encryptedPath: String,
        result: ResultCallback<Any>
    ) {
        GlobalScope.launchSafely {
            Log2.debug("testccc   decryptTfLite: encryptedPath:" + encryptedPath)
            val inputStream: InputStream = if (isAssets) {
                val loader: FlutterLoader = FlutterInjector.instance().flutterLoader()
                // Flutter assets are stored under a lookup key, so the logical asset name must be
                // mapped before AssetManager can open it.
                val asset: String = loader.getLookupKeyForAsset(encryptedPath)
                hostActivity()!!.assets.open(asset)
            } else {
                FileInputStream(File(encryptedPath))
            }

            val baos = ByteArrayOutputStream()
            try {
                var nRead: Int
                val data = ByteArray(0x1000)
                // Copies in 4096-byte chunks until read returns -1; a 10,000-byte file usually
                // takes reads of 4096, 4096 and 1808 bytes.
                while (inputStream.read(data).also { nRead = it } > -1) {
                    baos.write(data, 0, nRead)
                }
            } finally {
                // Closing in finally releases the file or asset handle even when a read throws.
                inputStream.close()
                baos.close()
            }
            val bytes = baos.toByteArray()
            val dataInput = SecurityUtil.decryptBytes(bytes)
            result.onResult(dataInput)
        }
    }
}
