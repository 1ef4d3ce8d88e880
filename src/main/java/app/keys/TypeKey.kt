/*
 * A Key that names a Kotlin class by the string getClassName returns for it. Equality and hash use
 * only that name, so two classes given the same name make equal keys.
 */
package app.keys

import classnames.getClassName
import kotlin.reflect.KClass

class TypeKey(
    val kClass: KClass<*>,
) : Key {
    val typeName: String = getClassName(kClass)

    override val value: String
        get() = typeName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass == TypeKey::class.java) {
            val otherKey = other as TypeKey
            if (typeName != otherKey.typeName) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int = typeName.hashCode()

    override fun toString(): String {
        return "q:'$typeName'"
    }
}
