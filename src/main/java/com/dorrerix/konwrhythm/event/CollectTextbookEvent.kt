package com.dorrerix.konwrhythm.event

/**
 * 收藏完教材发出的事件，id 为教材（收藏夹）id
 */
class CollectTextbookEvent(val id: String)
