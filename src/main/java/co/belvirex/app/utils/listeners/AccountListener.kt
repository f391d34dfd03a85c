/*
 * Single-method callback interface whose implementers handle onShowMyAccount.
 */
package co.belvirex.app.utils.listeners

interface AccountListener {
    fun onShowMyAccount()
}
