package co.belvirex.commondomain.customblock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Merges the variables of the flows into one map, updated whenever one of them changes.
 */
class VariableMapUpdater(flows: List<StateFlow<Map<String, Any?>>>) {

    private val mutableVariableMapStateFlow = MutableStateFlow<Map<String, Any?>>(emptyMap())

    val variableMapStateFlow: StateFlow<Map<String, Any?>> = mutableVariableMapStateFlow

    init {
        CoroutineScope(Dispatchers.Main).launch {
            // Emits once every flow has a value, which a StateFlow always has; on a shared key the
            // later flow in the list wins, since + keeps the right-hand value.
            combine(flows) { maps -> maps.fold(emptyMap<String, Any?>()) { variables, map -> variables + map } }
                .collect { mutableVariableMapStateFlow.value = it }
        }
    }

    /**
     * Empties the map; the next change of a value fills it again.
     */
    fun clear() {
        mutableVariableMapStateFlow.value = emptyMap()
    }
}
