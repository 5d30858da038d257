/*
 * Reads an Android system property through reflection on the hidden SystemProperties.get method.
 * Once that has failed, it uses the getprop command for every later call. The looked-up Method is
 * cached, and a single failure turns reflection off for the life of the process.
 */
package app.util

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method

object SystemPropertyReader {

    private var reflectionFailed: Boolean = false
    private var propertyGetter: Method? = null

    fun getSystemProperty(propName: String, defaultResult: String = ""): String {

        var result: String? = null
        if (!reflectionFailed) {
            try {
                if (propertyGetter == null) {
                    val systemProperties =
                        Class.forName("android.os.SystemProperties")
                    propertyGetter = systemProperties.getMethod(
                        "get", String::class.java,
                        String::class.java
                    )
                }

                // The receiver is null because get is a static method.
                result = propertyGetter!!.invoke(null, propName, defaultResult) as String?

                return result ?: defaultResult
            } catch (e: Exception) {
                propertyGetter = null
                reflectionFailed = true
            }
        }

        // Falls back to the getprop command once reflection has failed
        var process: Process? = null
        // getprop takes the default value as its second argument.
        val command = arrayOf("getprop", propName, defaultResult)
        try {
            process = Runtime.getRuntime().exec(command)

            val br = BufferedReader(InputStreamReader(process.inputStream))
            result = br.readLine()
        } catch (e: IOException) {
            // An error while starting the command or reading its output returns the default.
            return defaultResult
        } finally {
            process?.destroy()
        }

        return result!!
    }
}
