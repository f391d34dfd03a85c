package co.belvirex.app.ugc

import co.belvirex.app.utils.listeners.UGCListener
import co.belvirex.commonui.adapters.ugc.BaseUGCAdapter
import com.bumptech.glide.RequestManager

/**
 * The shoppers' images feature: gives the adapter that shows them.
 */
class UGCFeature {

    /**
     * A new adapter on each call, so callers must keep the one they attach.
     */
    fun getUGCAdapter(glideManager: RequestManager, listener: UGCListener): BaseUGCAdapter = UGCAdapter(glideManager, listener)
}
