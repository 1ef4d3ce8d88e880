/*
 * Holds a nullable cache key and a nullable freshness flag.
 */
package app.image2

class ImageKey {
    var cacheKey: String? = null
    var isFresh: Boolean? = null
}
