package config

import jj.UserManager

object ScoreConfig {
    /** How many scores the signed-in user has; 0 when nobody is signed in. */
    fun score(): Int = UserManager.getUser()?.scoreCount ?: 0
}
