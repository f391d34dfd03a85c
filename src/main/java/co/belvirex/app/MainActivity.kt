/*
 * Runs the app inside a Compose navigation graph with five string routes: dashboard, menu,
 * account, account deletion and a hybrid page chosen by id. The dashboard and menu screens build
 * classic views from the app config's current LiveData value and pass the activity to their
 * adapters as listener, so clicks come back to the overrides below. Those overrides navigate, open
 * URLs through ACTION_VIEW, or show a quick-add bottom sheet for a product. The debug dialog's
 * state starts from the launch intent and lives in Compose state, so replacing it recomposes the
 * dialog away. The navController field stays null until the first composition.
 */
package co.belvirex.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.account.modules.myAccount.DeleteAccountScreenRoute
import co.belvirex.app.dashboard.utils.DashboardBlocksFactory
import co.belvirex.app.dashboard.utils.adapters.DashboardAdapter
import co.belvirex.app.account.modules.myAccount.MyAccountScreenRoute
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.models.dashboard.pokos.AppSwitcherSpinnerOption
import co.belvirex.app.models.dashboard.pokos.MainUIState
import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder
import co.belvirex.app.modules.quickopenproduct.BaseQuickOpenProductViewModel
import co.belvirex.app.utils.adapters.AppSwitcherSpinnerOptionAdapter
import co.belvirex.app.utils.adapters.CountrySpinnerOptionAdapter
import co.belvirex.app.utils.adapters.MainMenuAdapter
import co.belvirex.app.utils.dataSources.themes.BelvirexColorPaletteMapper
import co.belvirex.app.utils.extensions.selectedCountry
import co.belvirex.app.utils.listeners.AccountListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.MainMenuItemClickListener
import co.belvirex.app.utils.listeners.UGCListener
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.app.utils.viewholders.BaseQuickOpenProductOptionViewHolder
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.themes.IconProcessor
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commonui.listeners.SearchBarListener
import co.belvirex.commonuicompose.components.BelvirexSurface
import co.belvirex.commonuicompose.theme.BelvirexTheme
import co.belvirex.hybridpages.ui.HybridPageFragment
import com.belvirex.tracker.events.CollectionViewSource
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.shopify.buy3.Storefront

@Composable
private fun DebugDialog(
    state: MainUIState,
    onDialogDismiss: () -> Unit
) {
    // While the flag is false nothing is composed, so replacing the state with a closed one
    // removes the dialog on the next recomposition.
    if (state.openDebugDialog) {
        // A null text is shown and copied as an empty string; the flag comes from hasExtra, so an
        // extra whose value is not a String opens the dialog with empty text.
        val textToCopy = state.debugDialogText ?: ""
        // Read during composition, because composition locals cannot be read inside the click
        // lambda.
        val clipboardManager = LocalClipboardManager.current
        // Tapping outside, Dismiss and Copy all end in the same callback; Copy writes to the
        // clipboard first.
        AlertDialog(
            onDismissRequest = { onDialogDismiss() },
            confirmButton = {
                TextButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(textToCopy))
                        onDialogDismiss()
                    }
                ) { Text("Copy") }
            },
            dismissButton = {
                TextButton(onClick = { onDialogDismiss() }) { Text("Dismiss") }
            },
            title = { Text("HMS Debug dialog") },
            text = { Text(textToCopy) }
        )
    }
}

/**
 * The app's one activity: a NavHost that opens on the dashboard. Started with
 * EXTRA_DEBUG_DIALOG_TEXT, it shows the debug dialog with that text until the dialog is dismissed.
 */
class MainActivity : AppCompatActivity(), AccountListener, ItemsClickListener, MainMenuItemClickListener,
    SearchBarListener, UGCListener {

    /**
     * Backed by Compose state so that assigning a new value recomposes DebugDialog; it is an
     * ordinary property, so each onCreate rebuilds it from the intent.
     */
    private var mainUIState by mutableStateOf(MainUIState(openDebugDialog = false, debugDialogText = null))

    /**
     * Assigned during composition; until then it is null, and menu clicks do nothing because of
     * the safe call.
     */
    private var navController: NavHostController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Whether the dialog opens depends only on the key being present; the text comes from the
        // extra's String value.
        mainUIState = MainUIState(
            openDebugDialog = intent.hasExtra(EXTRA_DEBUG_DIALOG_TEXT),
            debugDialogText = intent.getStringExtra(EXTRA_DEBUG_DIALOG_TEXT)
        )
        setContent {
            // The mapper falls back to the palette of the theme around it.
            BelvirexTheme {
                BelvirexTheme(palette = BelvirexColorPaletteMapper.belvirexColorPalette) {
                    // The local shadows the field, and the copy into the field lets listener
                    // callbacks that run outside composition navigate.
                    val navController = rememberNavController().also { navController = it }
                    BelvirexSurface(Modifier.fillMaxSize()) {
                        // Menu entries navigate by their screen's route, so each route must equal
                        // one of these strings; NavController.navigate throws
                        // IllegalArgumentException for a route with no destination.
                        NavHost(navController = navController, startDestination = "dashboard") {
                            // The menu button pushes "menu" onto the back stack, so Back returns
                            // to the dashboard.
                            composable("dashboard") { DashboardScreen(this@MainActivity, onMenuClicked = { navController.navigate("menu") }) }
                            composable("menu") { MainMenuScreen(activity = this@MainActivity) }
                            // The route object is called as composable content with this scope and
                            // back-stack entry; the account screen gets no padding and the
                            // deletion screen gets the theme margin.
                            composable("my-account") { entry ->
                                MyAccountScreenRoute(this@MainActivity, navController, PaddingValues())(this, entry)
                            }
                            composable("delete-account") { entry ->
                                DeleteAccountScreenRoute(this@MainActivity, navController, PaddingValues(BelvirexTheme.spacing.margin))(this, entry)
                            }
                            // pageId comes from the path segment and is null when the entry has no
                            // arguments.
                            composable("hybrid-page/{pageId}") { entry -> HybridPageScreen(this@MainActivity, entry.arguments?.getString("pageId")) }
                        }
                    }
                    // Dismissing replaces the whole state, clearing the text together with the
                    // flag.
                    DebugDialog(state = mainUIState, onDialogDismiss = { mainUIState = MainUIState(openDebugDialog = false, debugDialogText = null) })
                }
            }
        }
    }

    // region - Listeners

    override fun onShowMyAccount() {
        // Only writes a debug log.
        LogHelper.logDebug(LogHelper.getTAG(this), "my account shown")
    }

    /**
     * Opening a product records it as recently viewed and shows its quick-add sheet.
     */
    override fun onProductClicked(productWithIntentParams: ProductWithIntentParams) {
        // Recorded before the sheet is built, so the product counts as viewed even if the sheet is
        // closed without adding it.
        BelvirexBaseApplication.instance.recentlyViewedRepository.add(productWithIntentParams.product)
        showQuickOpenProduct(productWithIntentParams.product)
    }

    /**
     * Both overloads ignore the source and open the collection URL; openUrl ignores a null URL.
     */
    override fun onCollectionClicked(collection: BelvirexCollection) = openUrl(collection.url)

    override fun onCollectionClicked(collection: BelvirexCollection, source: CollectionViewSource) = openUrl(collection.url)

    /**
     * Only Text holders with a non-null entry navigate; other holder kinds do nothing.
     */
    override fun onMainMenuItemClicked(menuItemHolder: MenuItemHolder) {
        (menuItemHolder as? MenuItemHolder.Text)?.menuEntry?.let { navController?.navigate(it.screen.route) }
    }

    /**
     * Reads the config's current value, so before the config loads the URL is null and nothing
     * opens.
     */
    override fun onSearchBarAction(view: View) = openUrl(AppConfigRepository.appConfigLiveData.value?.searchUrl)

    override fun onViewAllClicked() = openUrl(AppConfigRepository.appConfigLiveData.value?.ugcGalleryUrl)

    // endregion - Listeners

    /**
     * The quick-add sheet: a row of values for each option of the product, then "add to cart",
     * which closes the sheet once the selected variant is in the cart.
     */
    private fun showQuickOpenProduct(product: Storefront.Product) {
        val application = BelvirexBaseApplication.instance
        // A new view model for each sheet, outside any ViewModelStore, so it lives only as long as
        // the dialog and its listeners refer to it.
        val viewModel = BaseQuickOpenProductViewModel(
            product = product,
            themeV2Colors = application.themesComponent.themeV2Colors,
            cartRepository = application.repositoryComponent.cartRepository
        )
        val dialog = BottomSheetDialog(this)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // One row per product option, in option order, each added before the button so the button
        // ends up last.
        val rows = product.options.map { BaseQuickOpenProductOptionViewHolder(content, viewModel).also { content.addView(it.itemView) } }
        content.addView(MaterialButton(this).apply {
            setText(R.string.common_add_to_cart)
            // When addToCart returns false the sheet stays open.
            setOnClickListener { if (viewModel.addToCart()) dialog.dismiss() }
        })
        // The dialog is the lifecycle owner, so observing stops once it is destroyed; zip pairs
        // rows and options by index and stops at the shorter list, so 3 rows with 2 options bind
        // only the first two rows.
        viewModel.productOptions.observe(dialog) { options -> rows.zip(options).forEach { (row, option) -> row.bind(option) } }
        dialog.setContentView(content)
        dialog.show()
    }

    fun openUrl(url: String?) {
        // A null URL is ignored; when no activity handles the intent, startActivity throws
        // ActivityNotFoundException.
        url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    companion object {
        /**
         * Intent extra key read in onCreate; its String value becomes the dialog text.
         */
        const val EXTRA_DEBUG_DIALOG_TEXT = "debugDialogText"
    }
}

/**
 * The config's dashboard blocks, under the button that opens the menu.
 */
@Composable
private fun DashboardScreen(activity: MainActivity, onMenuClicked: () -> Unit) {
    // Inside a NavHost this is the back-stack entry's lifecycle, which the adapter receives.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    Column {
        TextButton(onClick = onMenuClicked) { Text(stringResource(R.string.main_menu)) }
        // The factory runs once when the view is created, and there is no update block, so config
        // changes after that do not reach this list.
        AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
            val blocks = AppConfigRepository.appConfigLiveData.value?.let {
                // With no config loaded yet, blocks stays null and the adapter gets an empty list.
                DashboardBlocksFactory.createBlocks(it, BelvirexBaseApplication.instance.themesComponent.themeV2Colors)
            }
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // The activity serves as all three click listeners.
                adapter = DashboardAdapter(
                    blocks = blocks.orEmpty(),
                    glideManager = Glide.with(activity),
                    itemsClickListener = activity,
                    searchBarListener = activity,
                    ugcListener = activity,
                    lifecycle = lifecycle
                )
            }
        })
    }
}

/**
 * The config's countries and apps in two spinners, above its menu entries; the country spinner
 * opens on the country chosen before.
 */
@Composable
private fun MainMenuScreen(activity: MainActivity) {
    // Built once when the view is created from the config value at that moment; a null config
    // gives empty spinners and an empty menu.
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        val appConfig = AppConfigRepository.appConfigLiveData.value
        val countries = appConfig?.countries.orEmpty()
        val apps = appConfig?.appSwitcher.orEmpty()
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Spinner(context).apply {
                // indexOf gives -1 when the stored country is null or missing from the list, and
                // coerceAtLeast turns that into 0, so the first country shows; an index outside
                // the list stores null.
                adapter = CountrySpinnerOptionAdapter(context, countries, onItemSelected = { selectedCountry = countries.getOrNull(it) })
                    .apply { selectedIndex = countries.indexOf(selectedCountry).coerceAtLeast(0) }
            })
            addView(Spinner(context).apply {
                // Options keep the config's order, so the selected index looks up the same app's
                // URL.
                adapter = AppSwitcherSpinnerOptionAdapter(
                    context,
                    apps.map { AppSwitcherSpinnerOption(it.title, IconProcessor.drawableOf(it.icon)) },
                    onItemSelected = { activity.openUrl(apps[it].url) }
                )
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // Icons show when the config or its flag is absent, because the fallback is true.
                adapter = MainMenuAdapter(
                    items = appConfig?.menuEntries.orEmpty().map { MenuItemHolder.Text(it, appConfig?.showMenuIcons ?: true) },
                    listener = activity,
                    themesRepository = BelvirexBaseApplication.instance.repositoryComponent.themesRepository
                )
            })
        }
    })
}

/**
 * The hybrid page of that id, shown by its fragment while the route is on screen.
 */
@Composable
private fun HybridPageScreen(activity: MainActivity, pageId: String?) {
    // rememberSaveable keeps the same id across recreation, so findFragmentById below can find a
    // restored fragment in this container.
    val containerId = rememberSaveable { View.generateViewId() }
    // The container gets the saved id and is handed to the fragment manager as it is created.
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { FragmentContainerView(it).apply { id = containerId; activity.supportFragmentManager.onContainerAvailable(this) } })
    DisposableEffect(pageId) {
        // A fragment already in the container, such as one restored after recreation, is reused;
        // otherwise a new one gets the page id and is added with an asynchronous commit.
        val fragment = activity.supportFragmentManager.findFragmentById(containerId) ?: HybridPageFragment().apply { arguments = bundleOf(HybridPageFragment.ARG_PAGE_ID to pageId) }
            .also { activity.supportFragmentManager.beginTransaction().add(containerId, it).commit() }
        // commitAllowingStateLoss lets the removal go through even when disposal happens after the
        // activity has saved its state; a new pageId disposes the old effect and runs it again.
        onDispose { activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss() }
    }
}
