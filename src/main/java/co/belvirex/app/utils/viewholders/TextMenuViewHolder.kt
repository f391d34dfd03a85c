/*
 * Binds a text entry of the main menu: its label, an optional icon, and colors from either the V1
 * or V2 theme, chosen by the themes V2 flag on every bind. Only MenuItemHolder.Text holders with a
 * menu entry get their content filled in, but every bound holder gets a click listener that
 * forwards that holder to the MainMenuItemClickListener.
 */
package co.belvirex.app.utils.viewholders

import android.content.Context
import android.view.ViewGroup
import co.belvirex.app.R
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.databinding.TextItemMenuBinding
import co.belvirex.app.models.app.MenuEntry
import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder
import co.belvirex.app.utils.listeners.MainMenuItemClickListener
import co.belvirex.commonandroid.extensions.setColor
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commondomain.themes.IconProcessor
import co.belvirex.multiplatform.repositories.themes.ThemesRepositoryInterface
import com.bumptech.glide.Glide

class TextMenuViewHolder(
    parent: ViewGroup,
    private val listener: MainMenuItemClickListener,
    private val themesRepository: ThemesRepositoryInterface
) : MainMenuViewHolder(view = parent.inflate(R.layout.text_item_menu)) {

    private val binding: TextItemMenuBinding = TextItemMenuBinding.bind(itemView)
    private val context: Context = binding.root.context

    override fun bind(menuItemHolder: MenuItemHolder) {
        (menuItemHolder as? MenuItemHolder.Text)?.run {
            menuEntry?.let {
                setupMenuEntry(
                    entry = it,
                    showIcons = showMenuIcons
                )
            }
        }

        // Set again on each bind so a recycled view reports the holder it now shows.
        setupClickListener(menuItemHolder = menuItemHolder)
    }

    private fun setupMenuEntry(entry: MenuEntry, showIcons: Boolean) {
        val screen = entry.screen
        binding.titleTextView.text = screen.label

        if (showIcons) {
            binding.iconImageView.visible()
            // IconProcessor decides which callback runs: the first sets a drawable resource id,
            // the second loads the icon with Glide.
            IconProcessor.processImage(
                screen.icon,
                { resId: Int ->
                    binding.iconImageView.setImageResource(resId)
                },
                { icon, _ ->
                    Glide.with(itemView).load(icon).into(binding.iconImageView)
                }
            )
        } else {
            // Gone rather than invisible, so the title takes the icon's space.
            binding.iconImageView.gone()
        }

        if (FeatureFlagRepository.isThemesV2Enabled()) {
            setThemeColorV2()
        } else {
            setThemeColorV1()
        }
    }

    private fun setupClickListener(menuItemHolder: MenuItemHolder) {
        itemView.setSafeOnClickListener { listener.onMainMenuItemClicked(menuItemHolder) }
    }

    private fun setThemeColorV1() {
        // The tertiary color string tints the icon as is and is parsed for the title; if it is
        // null nothing changes, and if parsing fails the title keeps its current color.
        themesRepository.themeColorsV1
            ?.colorTertiary
            ?.let {
                binding.iconImageView.setColor(it)
                it.getAsColor()
                    ?.let { color ->
                        binding.titleTextView.setTextColor(color)
                    }
            }
    }

    private fun setThemeColorV2() {
        // V2 colors come from the application's themes component on each call, not from the
        // injected themesRepository.
        val themeV2Colors = BelvirexBaseApplication.getInstance().themesComponent.getThemeV2Colors()
        binding.iconImageView.setColor(
            themeV2Colors.iconsHeaderColor(context)
        )
        binding.titleTextView.setTextColor(
            themeV2Colors.primaryTextColor(context)
        )
    }
}
