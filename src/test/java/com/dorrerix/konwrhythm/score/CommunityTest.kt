/*
 * Checks the community feed reached from a score's page. It signs in, adds one score of the user's
 * own through SmartScoreRun and seeds the community endpoint with a score shared by someone else.
 * Then it opens the score page and calls its Flutter-side openCommunity. The activity the
 * application started is built from its intent, the feed's texts are waited on, and a tap on like
 * must raise the count from 0 to 1. The test ends only once the score page has finished, so its
 * download is over before stop() shuts the server.
 */
package com.dorrerix.konwrhythm.score

import com.dorrerix.base.BaseValue
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.UserUtil
import com.dorrerix.konwrhythm.business.community.CommunityActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.testing.AppRun
import com.dorrerix.konwrhythm.testing.Screens
import com.dorrerix.konwrhythm.testing.SmartScoreRun
import com.dorrerix.konwrhythm.testing.SmartScoreRun.dart
import com.dorrerix.konwrhythm.testing.SmartScoreRun.texts
import com.dorrerix.konwrhythm.testing.SmartScoreRun.waitFor
import jj.UserManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.CommunityEndpoints
import standin.UserEndpoints

/** The community feed, opened from a score's page (its Flutter page's community button). */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    /**
     * A new server per test instance, shut in stop().
     */
    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
        UserUtil.logout()
    }

    @Test
    fun aScoresCommunityPageShowsTheSharedScoreAndTakesALike() {
        val signIn = UserEndpoints.signIn(server, "13800000602")
        BaseValue.saveToken(signIn.getString("token"))
        val user = signIn.getJSONObject("user")
        UserManager.updateUser(UserEntity(userId = user.getString("userId"), name = user.getString("name")))
        BaseValue.save("select_instrument", "钢琴")
        // The user's own score, with 16 bytes as its file.
        SmartScoreRun.addMyScore(server, signIn.getString("token"), ByteArray(16))
        // The shared score belongs to another token; its like count starts at zero, as the
        // assertion after the first wait expects.
        CommunityEndpoints.scores(server).add(JSONObject().put("scoreId", "s-moon").put("scoreName", "月光奏鸣曲")
            .put("content", "第一乐章, 慢板").put("user", JSONObject().put("userId", "u-b").put("name", "贝多芬"))
            .put("ownerToken", "someone-else").put("tagId", "classic"))

        val score = SmartScoreRun.openMyScore()
        dart("openCommunity")
        // openCommunity starts the screen from the application context, so the start is read from
        // the application's shadow.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommunityActivity::class.java.name, next.component!!.className)
        val community = Robolectric.buildActivity(CommunityActivity::class.java, next).setup().get()

        waitFor("the shared score") { "贝多芬" in texts(community) }
        // "0" is the like count before the tap.
        assertTrue(texts(community).containsAll(listOf("月光奏鸣曲", "第一乐章, 慢板", "0")))
        Screens.show(community, "community", community.findViewById(R.id.action_like_icon))
        community.findViewById<android.view.View>(R.id.action_like_icon).performClick()
        waitFor("the like counted") { "1" in texts(community) }
        // The like icon is left selected once the like is taken.
        assertTrue(community.findViewById<android.view.View>(R.id.action_like_icon).isSelected)
        // Waits for the score page to finish so its download does not outlive the server.
        waitFor("the score page's download to end") { score.isFinishing }
    }
}
