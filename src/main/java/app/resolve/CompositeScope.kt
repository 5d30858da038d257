/*
 * Combines several NetworkType scopes into one by forwarding each call to every inner scope in
 * list order. The collect methods pass one shared result collection to each scope, so results
 * accumulate in that order. The name getters start a fresh list and pass it, with each scope's
 * names, to t_2.z.
 */
package app.resolve

import ck.t_2
import fm.f_2
import gl.e_2
import sl.g_2

/**
 * 作用域 多组合
 */
class CompositeScope(private val inner: List<NetworkType>) : NetworkType {
    /**
     * With an empty inner list, result is left untouched.
     */
    override fun collectFunctions(
        context: g_2,
        thisDescriptor: e_2,
        name: f_2,
        result: MutableList<Any>
    ) = run {
        inner.forEach { it.collectFunctions(context, thisDescriptor, name, result) }
    }

    override fun collectConstructors(
        context: g_2,
        thisDescriptor: e_2,
        result: MutableList<Any>
    ) = run {
        inner.forEach { it.collectConstructors(context, thisDescriptor, result) }
    }

    override fun collectProperties(
        context: g_2,
        thisDescriptor: e_2,
        name: f_2,
        result: Collection<Any>
    ) = run {
        inner.forEach { it.collectProperties(context, thisDescriptor, name, result) }
    }

    /**
     * A new list is built on each call and handed to t_2.z once per scope, in inner order; with no
     * scopes it is returned empty.
     */
    override fun getFunctionNames(context: g_2, thisDescriptor: e_2): MutableList<Any> = run {
        val list = ArrayList<Any>()
        inner.forEach { scope ->
            t_2.z(list, scope.getFunctionNames(context, thisDescriptor))
        }
        list
    }


    override fun getPropertyNames(context: g_2, thisDescriptor: e_2): MutableList<Any> = run {
        val names = ArrayList<Any>()
        inner.forEach {
            t_2.z(names, it.getPropertyNames(context, thisDescriptor))
        }
        names
    }

    override fun collectSyntheticFunctions(
        context: g_2,
        thisDescriptor: e_2,
        name: f_2,
        result: Collection<Any>
    ) = run {
        inner.forEach { it.collectSyntheticFunctions(context, thisDescriptor, name, result) }
    }

    override fun getClassifierNames(context: g_2, thisDescriptor: e_2): MutableList<Any> = run {
        val names = ArrayList<Any>()
        inner.forEach { t_2.z(names, it.getClassifierNames(context, thisDescriptor)) }
        names
    }
}
