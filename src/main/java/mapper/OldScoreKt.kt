package mapper

import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity

/** The OLD score entity (home and library lists) as the data entity that the NEW score pages read. */
fun com.dorrerix.konwrhythm.entity.MusicScoreEntity.toDataEntity(): MusicScoreEntity = MusicScoreEntity(
    fileName = fileName,
    instrumentName = instrumentName,
    cts = cts,
    level = level,
    musicScoreUrl = musicScoreUrl,
    name = name,
    id = id,
    userScoreId = userScoreId,
    libScoreId = libScoreId,
    displayLevel = displayLevel,
    browserCount = browserCount,
    displayBrowserCount = displayBrowserCount,
    coverUrl = coverUrl,
    hasCollected = hasCollected,
    pageCount = pageCount,
    smartScore = smartScore,
    format = format
)
