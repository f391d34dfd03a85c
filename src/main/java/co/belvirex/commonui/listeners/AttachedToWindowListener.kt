package co.belvirex.commonui.listeners

/**
 * A view holder told when its view is attached to and detached from the window.
 */
interface AttachedToWindowListener {
    fun attach()

    /**
     * Called when the view leaves the window, after attach.
     */
    fun detach()
}
