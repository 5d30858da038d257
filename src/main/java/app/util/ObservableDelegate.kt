/*
 * A property delegate that passes each new value to a callback before storing it.
 */
package app.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 自定义可观察属性委托
 */
class Observable<T>(
    // 回调
    private val onChange: ((T) -> Unit)?,
    // 初始值
    private var value: T?
) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Throws NullPointerException if read while the value is still null.
        return value!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // 调用事件
        onChange?.invoke(value)
        this.value = value
    }
}
