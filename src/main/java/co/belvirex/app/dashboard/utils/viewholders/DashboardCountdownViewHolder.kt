/*
 * Renders a countdown dashboard block with Compose inside a list item. The holder is its own
 * LifecycleOwner, and attach and detach move its LifecycleRegistry between STARTED and DESTROYED.
 * On each bind of a countdown block it replaces the Compose content. That content observes the
 * block's four LiveData time units, turns them into labelled ClockSegments and draws them with
 * CountdownTimer in the app theme.
 */
package co.belvirex.app.dashboard.utils.viewholders

import android.content.res.Resources
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import co.belvirex.app.dashboard.R
import co.belvirex.app.dashboard.databinding.ItemDashboardCountdownTimerBinding
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.app.utils.dataSources.themes.BelvirexColorPaletteMapper
import co.belvirex.commondomain.pokos.ClockSegment
import co.belvirex.commonui.listeners.AttachedToWindowListener
import co.belvirex.commonuicompose.components.CountdownTimer
import co.belvirex.commonuicompose.theme.BelvirexTheme
import co.belvirex.utilities.extensions.kotlin.numbers.orZero
import kotlinx.collections.immutable.toImmutableList
import okhttp3.internal.immutableListOf

class DashboardCountdownViewHolder(
    parent: ViewGroup,
    override val lifecycle: Lifecycle
) : DashboardBlockViewHolder(parent, R.layout.item_dashboard_countdown_timer), LifecycleOwner, AttachedToWindowListener {

    private val binding = ItemDashboardCountdownTimerBinding.bind(itemView)
    /**
     * Created with this holder as its owner. attach and detach are the only shown code that
     * changes its state.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)
    private val resources: Resources = itemView.context.resources

    override fun attach() {
        // Setting CREATED and then STARTED means observers of the registry get the create and
        // start events in order on each attach.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun detach() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onBlockChange(block: DashboardBlock) {
        // Any other block type leaves the view as it was.
        if (block !is DashboardBlock.CountdownTimerBlock) return

        // The composition is disposed only when the view tree's lifecycle owner is destroyed, not
        // when the item view is detached, so the content can outlive a scroll off screen.
        binding.countdownCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        // Called on every bind, so the previous content is replaced by the new block's content.
        binding.countdownCompose.setContent {
            val countdownData = block.countdownTimerData
            // observeAsState makes the composition recompose whenever a unit's LiveData emits. A
            // missing data object, a missing field or an unset value is passed through orZero
            // before toInt.
            val days = countdownData?.days?.observeAsState()?.value.orZero().toInt()
            val hours = countdownData?.hours?.observeAsState()?.value.orZero().toInt()
            val minutes = countdownData?.minutes?.observeAsState()?.value.orZero().toInt()
            val seconds = countdownData?.seconds?.observeAsState()?.value.orZero().toInt()
            // When the block has no text color this stays null and is passed to CountdownTimer as
            // null.
            val labelTextColor = block.textColor?.let { Color(it) }

            // Segments are ordered days, hours, minutes and seconds. Each label is picked by the
            // plural rules for its own value, so an hours value of 1 and one of 5 can get
            // different wordings. The test tags let UI tests find each segment.
            val segments = immutableListOf(
                ClockSegment(
                    value = days,
                    label = resources.getQuantityString(co.belvirex.app.R.plurals.common_plurals_day, days),
                    testTag = testTagDays,
                ),
                ClockSegment(
                    value = hours,
                    label = resources.getQuantityString(co.belvirex.app.R.plurals.common_plurals_hour, hours),
                    testTag = testTagHours,
                ),
                ClockSegment(
                    value = minutes,
                    label = resources.getQuantityString(co.belvirex.app.R.plurals.common_plurals_minute, minutes),
                    testTag = testTagMinutes,
                ),
                ClockSegment(
                    value = seconds,
                    label = resources.getQuantityString(co.belvirex.app.R.plurals.common_plurals_second, seconds),
                    testTag = testTagSeconds,
                ),
            )

            BelvirexTheme(palette = BelvirexColorPaletteMapper.belvirexColorPalette) {
                CountdownTimer(title = block.title,
                    clocks = segments.toImmutableList(),
                    textColorLabel = labelTextColor
                )
            }
        }
    }

    /**
     * Fixed test tags, one per segment, that are shared with UI tests.
     */
    private companion object {
        const val testTagDays = "dashboardCountdownTimerDays"
        const val testTagHours = "dashboardCountdownTimerHours"
        const val testTagMinutes = "dashboardCountdownTimerMinutes"
        const val testTagSeconds = "dashboardCountdownTimerSeconds"
    }
}
