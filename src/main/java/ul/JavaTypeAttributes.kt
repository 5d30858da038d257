/*
 * Holds the attributes of one type use: its o1_2 usage, flexibility, raw and annotation-parameter
 * flags, visited type parameters and default type. Instances are never changed in place. Every
 * with-method and d return a new object built through copy, so callers must keep the returned
 * value. Equality and hashing cover all fields except visitedTypeParameters.
 */
package ul

import ck.j0_2
import ck.l0_2
import gl.e1_2
import xm.m0_2
import xm.o1_2
import xm.w_2

class JavaTypeAttributes(
    override val howThisTypeIsUsed: o1_2,
    val flexibility: c_2 = c_2.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<e1_2>? = null,
    override val defaultType: m0_2? = null
) : w_2(howThisTypeIsUsed, visitedTypeParameters, defaultType) {

    fun copy(
        howThisTypeIsUsed: o1_2 = this.howThisTypeIsUsed,
        flexibility: c_2 = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<e1_2>? = this.visitedTypeParameters,
        defaultType: m0_2? = this.defaultType
    ) = JavaTypeAttributes(
        howThisTypeIsUsed,
        flexibility,
        isRaw,
        isForAnnotationParameter,
        visitedTypeParameters,
        defaultType
    )

    fun withIsRaw(isRaw: Boolean) = copy(isRaw = isRaw)
    fun withDefaultType(defaultType: m0_2?) = copy(defaultType = defaultType)
    fun withFlexibility(flexibility: c_2) = copy(flexibility = flexibility)
    /**
     * Builds the visited set by combining the existing set with typeParameter through l0_2.l. When
     * there is no set yet, it builds one with j0_2.d instead.
     */
    override fun d(typeParameter: e1_2) = copy(
        visitedTypeParameters = visitedTypeParameters?.let { l0_2.l(it, typeParameter) }
            ?: j0_2.d(typeParameter)
    )

    /**
     * visitedTypeParameters is left out, so attributes differing only in visited parameters
     * compare equal; hashCode skips it too, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is JavaTypeAttributes &&
                other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter

    /**
     * Each step works out to result = 32 * result + next, since += adds the old value back. For
     * example, with a null defaultType the start is 0, so after the first step result equals
     * howThisTypeIsUsed.hashCode().
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString() =
        "JavaTypeAttributes(" +
                "howThisTypeIsUsed=$howThisTypeIsUsed, " +
                "flexibility=$flexibility, " +
                "isRaw=$isRaw, " +
                "isForAnnotationParameter=$isForAnnotationParameter, " +
                "visitedTypeParameters=$visitedTypeParameters, " +
                "defaultType=$defaultType" +
                ")"
}
