package com.dorrerix.konwrhythm.business.account

/**
 * < 账号绑定页面 >
 */
class AccountBindActivity : BaseAccountActivity() {



}
