/*
 * Abstract class whose companion object is itself an instance, forwarding both abstract methods to
 * one delegate held in a private field.
 */
package uk

import java.io.Serializable

abstract class c_2 {
    companion object : c_2(), Serializable {
        private val platformSource: c_2 = kk.b_2.a.b()

        override fun b(): Int = platformSource.b()

        override fun c(until: Int): Int = platformSource.c(until)

        private object Serialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = c_2
        }

        /**
         * Serializing the companion writes the marker object instead, and its readResolve hands
         * back the companion, so deserializing yields that same instance.
         */
        private fun writeReplace(): Any = Serialized
    }

    public abstract fun b(): Int

    public abstract fun c(until: Int): Int

}
