package app.flip

/**
 * Page-turn modes; PageView picks the animation by this order.
 */
enum class PageMode { COVER, SCROLL, SIMULATION, SLIDE, NONE }
