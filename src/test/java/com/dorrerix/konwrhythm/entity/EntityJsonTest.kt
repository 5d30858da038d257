/*
 * Parses server-shaped JSON into LoginEntity and PracticePagingEntity through a plain Moshi
 * instance. The tests show that the generated adapters are used, unknown keys are skipped and
 * absent optional fields keep their defaults. They also show that a missing or null required field
 * is rejected with JsonDataException.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The entities as the app reads server replies: Moshi finds each generated adapter by its name. */
@RunWith(RobolectricTestRunner::class)
class EntityJsonTest {
    /**
     * No factories are added, so any adapter found comes from Moshi's lookup of generated classes;
     * the toString check below confirms this by name.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun loginReplyParsesThroughTheGeneratedAdapters() {
        val adapter = moshi.adapter(LoginEntity::class.java)
        assertTrue(adapter.toString(), adapter.toString().contains("GeneratedJsonAdapter(LoginEntity)"))

        // The unknown array inside user must be skipped, not fail the parse; level arrives as the
        // string "3".
        val login = adapter.fromJson(
            """{"token":"t-1","user":{"name":"Ann","userId":"u7","level":"3","wxBind":true,"unknown":[1,2]}}"""
        )!!
        assertEquals("t-1", login.token)
        assertEquals("u7", login.user.userId)
        // The level arrived as the string "3", and levelInt is expected to read the number 3.
        assertEquals(3, login.user.levelInt)
        assertTrue(login.user.wxBind)
        // fields absent from the reply keep their defaults
        assertEquals("", login.user.avatar)
        // A round trip through toJson and fromJson must give back an entity equal to the first
        // one.
        assertEquals(login, adapter.fromJson(adapter.toJson(login)))
    }

    @Test
    fun nestedPagesKeepTheirItems() {
        val page = moshi.adapter(PracticePagingEntity::class.java).fromJson(
            """{"hasNext":true,"totalCount":2,"entries":[{"date":"2026-12-01","practiceList":
               [{"scoreId":"s1","scoreName":"Etude","practiceTime":"600"}]}]}"""
        )!!
        assertTrue(page.hasNext)
        assertEquals("Etude", page.entries.single().practiceList.single().scoreName)
    }

    @Test
    fun missingOrNullRequiredFieldsFailWithTheAdaptersOwnError() {
        val adapter = moshi.adapter(LoginEntity::class.java)
        val missing = runCatching { adapter.fromJson("""{"token":"t-1"}""") }.exceptionOrNull()
        assertTrue(missing is JsonDataException)
        // In the error path, $ is the root, so a missing top-level user is reported at $ and the
        // null name is reported at $.user.name.
        assertEquals("Required value 'user' missing at \$", missing!!.message)

        val nulled = runCatching { adapter.fromJson("""{"user":{"name":null}}""") }.exceptionOrNull()
        assertTrue(nulled is JsonDataException)
        assertEquals("Non-null value 'name' was null at \$.user.name", nulled!!.message)
    }
}
