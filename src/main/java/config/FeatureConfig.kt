package config

import app.market.StoreReviewChecker

/** Features that show only once the store's review check lets the advanced features show. */
object FeatureConfig {
    /** The personal-recommendation switch on the preferences page. */
    fun isRecommendVisible(): Boolean = StoreReviewChecker.advancedEnabled

    /** Recommendations themselves, which the switch turns off. */
    fun isRecommendAvailable(): Boolean = StoreReviewChecker.advancedEnabled
}
