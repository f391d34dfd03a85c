package co.belvirex.commonui.listeners

import android.view.View

/**
 * Implemented by whatever hosts the search bar.
 */
interface SearchBarListener {
    /**
     * The search bar was tapped.
     */
    fun onSearchBarAction(view: View)
}
