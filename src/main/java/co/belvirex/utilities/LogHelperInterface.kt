/*
 * Debug logging by tag and message, injected into HybridPageViewModel.
 */
package co.belvirex.utilities

interface LogHelperInterface {
    fun logDebug(tag: String, message: String)
}
