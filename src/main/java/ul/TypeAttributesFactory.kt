/*
 * Turns an o1_2 usage into JavaTypeAttributes, seeding the visited set from the optional type
 * parameter, or leaving it null.
 */
package ul

import ck.j0_2
import gl.e1_2
import xm.o1_2

fun o1_2.toAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    typeParameterForArgument: e1_2? = null
) = JavaTypeAttributes(
    howThisTypeIsUsed = this,
    isRaw = isRaw,
    isForAnnotationParameter = isForAnnotationParameter,
    visitedTypeParameters = typeParameterForArgument?.let { j0_2.d(it) })
