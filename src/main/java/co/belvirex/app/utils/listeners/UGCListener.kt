/*
 * Single-method callback interface whose implementers handle onViewAllClicked.
 */
package co.belvirex.app.utils.listeners

interface UGCListener {
    fun onViewAllClicked()
}
