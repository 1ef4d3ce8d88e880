/*
 * A Key whose value is always "_root_", so every RootKey is equal to every other and shares that
 * string's hash.
 */
package app.keys

class RootKey : Key {
    override val value = "_root_"
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RootKey) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
