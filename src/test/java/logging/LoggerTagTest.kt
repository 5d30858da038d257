/*
 * Checks that Logger.tag applies to one call only: a recording Timber tree collects each log's
 * tag, and the call after the tagged one must arrive with none.
 */
package logging

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class LoggerTagTest {
    private val tags = mutableListOf<String?>()

    /**
     * Removes the recording tree so it does not carry over into other tests.
     */
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun tagNamesOnlyTheNextCall() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                tags += tag
            }
        })
        Logger.tag("OAuthListener").log("onAuthFinish")
        Logger.info("next")
        assertEquals(listOf("OAuthListener", null), tags)
    }
}
