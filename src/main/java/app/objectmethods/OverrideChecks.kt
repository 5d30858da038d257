package app.objectmethods

object OverrideChecks {
    /**
     * Checks whether the single value parameter of [method] is declared as java.lang.Object.
     */
    @JvmStatic
    fun hasObjectTypeParameter(method: MethodDeclaration): Boolean {
        // Gives false when there are zero or several parameters, or when the type is not a class
        // declaration.
        val value = method.valueParameters().singleOrNull()?.type as? ClassifierType
        val typeFqName = ((value?.classifier() as? ClassDeclaration)?.qualifiedName())?.asString()
        return typeFqName == "java.lang.Object"
    }

    @JvmStatic
    fun isObjectMethod(method: MethodDeclaration): Boolean {
        // Matched by name and parameters only. The return type is not checked.
        return when (method.name.asString()) {
            "toString" -> method.valueParameters().isEmpty()
            "hashCode" -> method.valueParameters().isEmpty()
            "equals" -> hasObjectTypeParameter(method)
            else -> false
        }
    }

    /**
     * Checks whether [member] belongs to an interface and is one of
     * equals(Object), hashCode() or toString().
     */
    @JvmStatic
    fun isOverridingObjectMethod(member: MemberDeclaration) : Boolean {
        // Members that are not methods, or are not in an interface, give false.
        return member.containingClass().isInterface() && (member as? MethodDeclaration)?.let(::isObjectMethod) == true
    }
}
