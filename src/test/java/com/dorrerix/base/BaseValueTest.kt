/*
 * Checks under Robolectric that BaseValue saves the token to the base_value MMKV store under
 * key_token. It also checks that a key still held in MMKV's default store moves out on its first
 * read.
 */
package com.dorrerix.base

import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseValueTest {

    @Test
    fun tokenIsKeptInTheStoreThatAppConfigReads() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        BaseValue.saveToken("token-1")

        // a store opened anew by its id, as after a restart, holds the token under AppConfig's key
        assertEquals("token-1", MMKV.mmkvWithID("base_value", MMKV.MULTI_PROCESS_MODE).decodeString("key_token", ""))
        assertEquals("token-1", BaseValue.token)
    }

    @Test
    fun aValueLeftInTheOldDefaultStoreMovesOnItsFirstRead() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        MMKV.defaultMMKV().encode("key_channel", "vivo")

        assertEquals("vivo", BaseValue["key_channel", ""])
        // The first read removed the key from the default store, yet the second read still returns
        // the value, so it was copied before the removal.
        assertFalse(MMKV.defaultMMKV().containsKey("key_channel"))
        assertEquals("vivo", BaseValue["key_channel", ""])
    }
}
