package co.belvirex.commonui.listeners

interface InlineSelectorPillListener {
    /**
     * The pill of that name at that adapter position was tapped (or its remove icon, in the
     * removable style).
     */
    fun onInlineSelectorPillClicked(name: String, position: Int)
}
