/*
 * A loaded ad, identified by a key and released by destroy.
 */
package app.ad.loader

interface Ad {
    fun getKey(): String
    fun destroy()
}
