/*
 * Binds an InlineSelectorPillViewItem to one pill row: its text, accessibility label, unavailable
 * overlay, background and, in removable style, a tinted remove icon. bind hands off to private
 * extension functions on the text view and the background container. These functions build
 * state-based color lists and drawables, so the container's selected flag decides which look is
 * shown. Clicks report the item name and adapterPosition to the listener. In removable style the
 * remove icon carries the click, and otherwise the background does. The isRemovablePillStyle flag
 * is fixed at construction and also switches the pill's sizing and background.
 */
package co.belvirex.commonui.viewholders

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonui.R
import co.belvirex.commonui.databinding.ItemInlineSelectorPillBinding
import co.belvirex.commonui.extensions.themes.ThemeV2Colors
import co.belvirex.commonandroid.helpers.DimensionHelper
import co.belvirex.commonui.listeners.InlineSelectorPillListener
import co.belvirex.commonui.viewitems.InlineSelectorPillViewItem

class InlineSelectorPillViewHolder(parent: ViewGroup,
                                   private val listener: InlineSelectorPillListener,
                                   private val isRemovablePillStyle: Boolean,
                                   private val themesV2Colors: ThemeV2Colors) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_inline_selector_pill)) {

    private val binding = ItemInlineSelectorPillBinding.bind(itemView)

    fun bind(inlineSelectorPillViewItem: InlineSelectorPillViewItem) {
        binding.pillTextView.setup(inlineSelectorPillViewItem)
        binding.backgroundView.setup(inlineSelectorPillViewItem)

        // The overlay shows only for items marked unavailable.
        binding.unavailableOptionView.visibility = if (!inlineSelectorPillViewItem.isAvailable) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (isRemovablePillStyle) {
            with(binding.removeIcon) {
                visibility = View.VISIBLE
                setImageTintList(
                    ColorStateList.valueOf(themesV2Colors.iconsSecondaryColor(itemView.context))
                )

                // The position is read when the click happens, so it reflects any moves since
                // binding.
                setSafeOnClickListener {
                    listener.onInlineSelectorPillClicked(inlineSelectorPillViewItem.name, adapterPosition)
                }
            }
        }
    }

    private fun getBackgroundStateListDrawable(
        selectedColor: Int? = null,
        borderColor: Int? = null
    ): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        // One dp, truncated to whole pixels. For example, at density 2.75, 2.75 becomes 2.
        val borderWidthPx = DimensionHelper.convertDpToPixel(1f, itemView.context).toInt()

        // The first matching branch wins, so removable style ignores selectedColor. There, a null
        // borderColor leaves the outline unstroked. If no branch matches, an empty
        // StateListDrawable is returned.
        when {
            isRemovablePillStyle -> {
                // mutate keeps setStroke from changing the drawable state shared by other views
                // that load the same resource. If the cast fails, no state is added.
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_no_fill_rounded_sides)
                    ?.mutate()?.run {
                        (this as? GradientDrawable)?.run {
                            borderColor?.let { setStroke(borderWidthPx, it) }
                            stateListDrawable.addState(intArrayOf(), this)
                        }
                    }
            }
            selectedColor != null -> {
                val unselectedDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.bg_mild_grey_round_corner)
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_mild_grey_round_corner_stroke)?.mutate()?.run {
                    (this as? RippleDrawable)?.run {
                        // Only the ripple's first layer gets the stroke, and only when it is a
                        // GradientDrawable.
                        getDrawable(0).apply {
                            if (this is GradientDrawable) {
                                setStroke(borderWidthPx, selectedColor)
                            }
                        }
                        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), this)
                    }
                }

                // The empty state set matches every state, so it must be added after the selected
                // entry. Otherwise the selected drawable would never be picked.
                stateListDrawable.addState(intArrayOf(), unselectedDrawable)
            }
            borderColor != null -> {
                ContextCompat.getDrawable(itemView.context, R.drawable.bg_no_fill_round_corner_stroke)
                    ?.mutate()?.run {
                        (this as? GradientDrawable)?.run {
                            setStroke(borderWidthPx, borderColor)
                            stateListDrawable.addState(intArrayOf(), this)
                        }
                    }
            }
        }

        return stateListDrawable
    }

    private fun getSelectedTextColorStateList(selectedTextColor: Int, textColor: Int?): ColorStateList {

        // Order matters here as well: the empty set matches everything, so the selected entry has
        // to come first.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(),
        )

        val colors = intArrayOf(
            selectedTextColor,
            textColor ?: ContextCompat.getColor(itemView.context, R.color.primary_text_color)
        )

        return ColorStateList(states, colors)
    }

    private fun TextView.setup(item: InlineSelectorPillViewItem) {
        text = item.name

        // Unavailable items get a sold-out label built from their name. A null label lets
        // accessibility read the visible text.
        contentDescription = if (!item.isAvailable) {
            itemView
                .resources
                .getString(R.string.product_details_a11y_variant_sold_out)
                .format(item.name)
        } else {
            null
        }

        if (isRemovablePillStyle) {
            // Removable pills use a fixed 30dp height, no vertical padding and 12sp text.
            layoutParams.height = DimensionHelper.convertDpToPixel(30f, itemView.context).toInt()
            setPadding(paddingLeft, 0, paddingRight, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        // A selected color yields a state list. Without it, a plain textColor is applied if
        // present, and otherwise the current color is left unchanged.
        item.selectedTextColor?.let {
            setTextColor(getSelectedTextColorStateList(it, item.textColor))
        } ?: run {
            item.textColor?.let(::setTextColor)
        }
    }

    private fun ConstraintLayout.setup(item: InlineSelectorPillViewItem) {
        // Only borderColor is passed, so the selected look comes from the chosen color. For
        // example, a selected item uses selectedBorderColor.
        background = getBackgroundStateListDrawable(borderColor = when {
                item.isSelected -> item.selectedBorderColor
                else -> item.borderColor
            }
        )

        // Setting this drives the selected states in the background and text color lists.
        isSelected = item.isSelected

        if (!isRemovablePillStyle) {
            setSafeOnClickListener {
                listener.onInlineSelectorPillClicked(item.name, adapterPosition)
            }
        }
        // A selected pill is not clickable, though the safe click listener set above stays
        // attached.
        isClickable = !item.isSelected
    }
}
