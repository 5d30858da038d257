/*
 * Bridges to a native library that signs request parameters and encrypts or decrypts strings, byte
 * arrays and files, and checks RSA signatures in plain Java. Loading the object runs its init
 * block, which loads the library. For that reason each wrapper calls ensureLoaded before it makes
 * a native call. The byte helpers pass a fixed Base64-decoded key to the native byte routines.
 */
package com.dorrerix.security

import android.util.Base64
import logging.Logger as Log2
import signing.SignContent
import java.io.File
import java.io.IOException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

object SecurityUtil {

  init {
    System.loadLibrary("Security-lib")
  }

  private external fun signNative(array: Array<String>, length: Int): String

  private external fun decryptStringNative(string: String): ByteArray

  external fun encryptString(string: String): String

  /**
   * The key is parsed on the first verifySignature call and then reused.
   */
  private val publicKeyLazy = lazy {
    parsePublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqYMX3p75umWUYtkhX/OBZkEoVNfhuytdIcEZqAFTva2QXycn0MsumPdwT4C+kfOxwuqVlDxUBHQChI1Mku9FgdjfWQPKEgwRi8Cjn1qgLqME/snAnFm6Nqpt+pHZcBWRIPhWbqegfxpVZxso6eHiHze4jn/lLTnaeHLQL22QB0wIDAQAB")
  }

  /**
   * Becomes true as soon as the init thread starts, not when initNative finishes.
   */
  var initStarted = false
  private external fun initNative(appSecret: String)

  private fun parsePublicKey(publicKey: String): PublicKey {
    return KeyFactory.getInstance("RSA")
      .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)))
  }

  fun signParams(params: Map<String, String>): String {
    ensureLoaded()
    // Flattens the map into alternating key and value slots in the map's iteration order. For
    // {a=1, b=2} the array is [a, 1, b, 2] and the count passed is 2.
    val array = Array(params.size * 2) { "" }
    params.onEachIndexed { index, entry ->
      array[index * 2] = entry.key
      array[index * 2 + 1] = entry.value
    }
    return signNative(array, params.size)
  }

  @Throws(IOException::class, NoSuchAlgorithmException::class)
  fun verifySignature(data: String, sign: String): Boolean {
    // The signature covers the SignContent form of data, encoded as UTF-8, not the data itself.
    val str = SignContent.build(data)
    val bytes = str.toByteArray(Charsets.UTF_8)
    return try {
      val sig = Signature.getInstance("SHA256withRSA")
      sig.initVerify(publicKeyLazy.value)
      sig.update(bytes)
      sig.verify(Base64.decode(sign, Base64.NO_WRAP))
    } catch (e: Exception) {
      Log2.d(e)
      false
    }
  }

  fun decryptString(string: String): String {
    ensureLoaded()
    return String(decryptStringNative(string), Charsets.UTF_8)
  }

  fun decryptBytes(byteArray: ByteArray): ByteArray {
    ensureLoaded()
    return decryptByteArray(Base64.decode("M/pa1KYccPhU8S1fE/WeydChhaT9NewvRtnWhOEVvFc=", Base64.NO_WRAP), byteArray)
  }

  fun encryptBytes(file: File): ByteArray {
    ensureLoaded()
    return encryptByteArray(Base64.decode("BzlaIm0L7csNatDQKexCr4ZmognP68NPK5ocdfMuWy8=", Base64.NO_WRAP), file.readBytes())
  }

  /**
   * Native 代码实现
   */
  external fun decryptByteArray(key: ByteArray, array: ByteArray): ByteArray

  external fun encryptByteArray(key: ByteArray, array: ByteArray): ByteArray

  external fun decryptFileWithPath(encryptedFilePath: String, decryptedFilePath: String)

  external fun decryptSmartScore(array: ByteArray): ByteArray

  /**
   * 同步调用确保 jni 的 Native 库已加载
   */
  fun ensureLoaded() {} // 空方法，调用这个方法会触发 SecurityUtil 类的加载，也就是说会执行上方 init 代码块中的内容，SecurityUtil 类只会加载一次

  /**
   * 在后台线程中使用 appSecret 初始化 Native 层，并标记初始化已开始。
   */
  fun initInBackground(appSecret: String) {
    Thread {
      initNative(appSecret)
    }.start()
    initStarted = true
  }

}
