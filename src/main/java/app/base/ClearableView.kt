package app.base

/** A screen that drops its cached views when its view is destroyed. */
interface ClearableView {
    fun clearViewCache()
}
