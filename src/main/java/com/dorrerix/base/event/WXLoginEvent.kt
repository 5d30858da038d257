package com.dorrerix.base.event

/** Posted on the EventBus when WeChat hands back the code of an authorised login. */
class WXLoginEvent(val code: String)
