package com.dorrerix.konwrhythm.event

import com.dorrerix.konwrhythm.entity.CollectionDetailEntity

/**
 * 收藏完谱单发出的事件
 */
class CollectCollectionEvent(val entity : CollectionDetailEntity)
