/*
 * On each call, supplies a new IndicatorConfig sized 45 dp, converted to pixels.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import app.util.DensityUtil
import indicator.IndicatorConfig

object DefaultIndicatorProvider : () -> IndicatorConfig {
    override fun invoke(): IndicatorConfig {
        return IndicatorConfig(DensityUtil.dpToPx(45f))
    }
}
