package co.belvirex.app.dashboard.utils.pokos

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit

/**
 * The days, hours, minutes and seconds left until endTimeMillis (wall clock), counted down every
 * second on the main thread while the seconds are observed, until they reach zero.
 */
class CountdownTimerData(endTimeMillis: Long) {

    private val mutableDays = MutableLiveData<Long>()
    private val mutableHours = MutableLiveData<Long>()
    private val mutableMinutes = MutableLiveData<Long>()
    /**
     * Only observers of seconds start and stop the ticking; days, hours and minutes change only
     * alongside it.
     */
    private val mutableSeconds = object : MutableLiveData<Long>() {
        override fun onActive() = tick()

        override fun onInactive() = handler.removeCallbacksAndMessages(null)
    }

    val days: LiveData<Long> = mutableDays
    val hours: LiveData<Long> = mutableHours
    val minutes: LiveData<Long> = mutableMinutes
    val seconds: LiveData<Long> = mutableSeconds

    private val startUptime = SystemClock.uptimeMillis()
    /**
     * The wall clock is read once; elapsed time then comes from uptime, so later changes to the
     * device clock do not shift the countdown.
     */
    private val remainingAtStart = endTimeMillis - System.currentTimeMillis()
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Fills all four values before anything observes them.
        update()
    }

    private fun tick() {
        // Stops rescheduling once no seconds are left.
        if (update() > 0) handler.postDelayed(::tick, TICK_MS)
    }

    /**
     * Sets the values from the time now and returns the seconds left.
     */
    private fun update(): Long {
        // A past end time clamps to zero. Example: 90061 seconds left gives 1 day, 1 hour, 1
        // minute and 1 second.
        val remainingSeconds = maxOf(0L, remainingAtStart - (SystemClock.uptimeMillis() - startUptime)) / 1000
        mutableDays.value = TimeUnit.SECONDS.toDays(remainingSeconds)
        mutableHours.value = TimeUnit.SECONDS.toHours(remainingSeconds) % 24
        mutableMinutes.value = TimeUnit.SECONDS.toMinutes(remainingSeconds) % 60
        mutableSeconds.value = remainingSeconds % 60
        return remainingSeconds
    }

    private companion object {
        const val TICK_MS = 1000L
    }
}
