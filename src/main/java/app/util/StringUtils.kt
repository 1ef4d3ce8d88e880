package app.util

/** String checks. */
object StringUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    fun isPhoneNumber(text: CharSequence): Boolean = Regex("1\\d{10}").matches(text)
}
