package co.belvirex.app.utils.customblock

import co.belvirex.app.utils.repositories.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The signed-in customer for custom blocks.
 */
class CustomerStateFlow : StateFlow<Map<String, Any?>> by UserRepository.customerStateFlow
    .map(transform = { mapOf("customer" to it) })
    .stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, emptyMap())
