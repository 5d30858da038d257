/*
 * Drives ResponseDataParser directly by handing it the continuation of a suspended coroutine.
 * Whatever the parser resumes with, whether a value or an exception, becomes parse's result or is
 * thrown from it.
 */
package com.dorrerix.network

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseDataParserTest {

    private fun parse(body: String): Any = runBlocking {
        suspendCancellableCoroutine<Any> { ResponseDataParser(it).invoke(body) }
    }

    @Test
    fun dataFieldIsUnwrapped() {
        // Numbers come back as Double, so the JSON 2 is expected as 2.0.
        assertEquals(mapOf("name" to "a", "count" to 2.0), parse("""{"data":{"name":"a","count":2}}"""))
    }

    @Test
    fun bodyThatIsNotJsonBecomesParseDataException() {
        val e = runCatching { parse("<html>") }.exceptionOrNull()
        assertTrue(e is ParseDataException)
    }
}
