/*
 * Maps platform code strings to AdPlatform constants, treating "official" as US.
 */
package ads

/**
 * 广告平台
 *
 */
enum class AdPlatform(
  val platformCode: String
) {

  GDT("tencent_social_ads"),
  TT("toutiao"),
  US("quanziad"),
  AdMob("admob"),
  PAG("pangle");

  companion object Lookup {
    /**
     * 根据平台代码查找平台
     */
    fun findByCode(value: String): AdPlatform {
      // official 对应的就是 US 平台
      if (value == "official") return US

      // Throws NoSuchElementException when no constant has this code.
      return values().first { it.platformCode == value }
    }
  }
}
