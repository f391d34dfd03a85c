package co.belvirex.commonui.listeners

/**
 * Receives taps on inline selector pills, with name and position.
 */
interface InlineSelectorPillListener {
    /**
     * The pill (or, in the removable style, its remove icon) was tapped.
     */
    fun onInlineSelectorPillClicked(name: String, position: Int)
}
