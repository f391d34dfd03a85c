package co.belvirex.commondomain.utils

import android.util.Log
import co.belvirex.utilities.LogHelperInterface

object LogHelper : LogHelperInterface {

    /**
     * The simple class name of the object, used as the log tag.
     */
    fun getTAG(any: Any): String = any::class.java.simpleName

    /**
     * Logs at debug level under the given tag, e.g. one made by getTAG.
     */
    override fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
