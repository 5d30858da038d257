package identity

/**
 * 给列表项的字符串 id 分配稳定的 Long id：同一个字符串总是得到同一个值
 */
class StableIdGenerator {
    private val ids = HashMap<String, Long>()

    fun generate(key: String): Long = ids.getOrPut(key) { ids.size.toLong() }
}
