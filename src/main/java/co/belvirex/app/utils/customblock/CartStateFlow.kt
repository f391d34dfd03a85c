package co.belvirex.app.utils.customblock

import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.di.app.RepositoryComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.math.BigDecimal

/**
 * The cart's variables for custom blocks: its lines, their total and the checkout's discount codes.
 */
class CartStateFlow(
    repositoryComponent: RepositoryComponent = BelvirexBaseApplication.instance.repositoryComponent,
) : StateFlow<Map<String, Any?>> by combine(
    repositoryComponent.cartRepository.cartLines,
    repositoryComponent.checkoutRepository.discountCodes,
    transform = { lines, discountCodes ->
        mapOf(
            "cart" to mapOf(
                "lines" to lines,
                "total" to lines.sumOf { BigDecimal(it.price) * it.quantity.toBigDecimal() }.toPlainString(),
                "discountCodes" to discountCodes,
            )
        )
    },
).stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, emptyMap())
