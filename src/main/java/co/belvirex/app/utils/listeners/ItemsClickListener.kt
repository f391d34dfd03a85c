package co.belvirex.app.utils.listeners

import co.belvirex.app.models.ProductWithIntentParams

interface ItemsClickListener {
    fun onProductClicked(productWithIntentParams: ProductWithIntentParams)
}
