package co.belvirex.app.utils.customblock

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's variables for custom blocks: its height, as the page showing them sets it.
 */
class DeviceStateFlow private constructor(
    private val state: MutableStateFlow<Map<String, Any?>>,
) : StateFlow<Map<String, Any?>> by state {

    /**
     * Empty until the page first sets the height.
     */
    constructor() : this(MutableStateFlow(emptyMap()))

    /**
     * Setting the same height twice emits once, as a StateFlow drops equal values.
     */
    var height: Float? = null
        set(value) {
            field = value
            state.value = mapOf("deviceHeight" to value)
        }
}
