/*
 * Resolves a class to a gl.e_2 by trying, in order, a cache lookup for named source classes, a
 * lookup inside the resolved outer class, and a package fragment search.
 */
package app.resolve

import ck.w_2
import ol.d_2
import sl.f_2
import ql.g_2
import app.objectmethods.d0_2

class JavaClassResolver(
    val packageFragmentProvider: f_2,
    private val javaResolverCache: g_2
) {

    fun resolveClass(javaClass: wl.g_2): gl.e_2? {
        val fqName = javaClass.d()
        //源码类直接从缓存解析
        if (fqName != null && javaClass.H() == d0_2.SOURCE) {
            return javaResolverCache.a(fqName)
        }
        //外部类
        val outerClass = javaClass.h()
        if (outerClass != null) {
            // Recursion walks outward through enclosing classes; a null or non-gl.e_2 result
            // yields null.
            val classResolver = this.resolveClass(outerClass)
            val searchForDescriptor = classResolver?.z0()?.e(javaClass.getName(), d_2.FROM_JAVA_LOADER)
            return searchForDescriptor as? gl.e_2
        }

        if (fqName == null) {
            return null
        }

        val packageFragment = packageFragmentProvider.a(fqName.e()).let {
            w_2.Y(it)
        }
        return (packageFragment as tl.h_2?) ?.N0(javaClass)
    }
}
