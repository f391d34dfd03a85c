/*
 * Builds HybridPageViewModel from fifteen Providers, one per constructor parameter, kept in the
 * same order. create and the constructor only store the providers. get resolves every provider
 * when a view model is requested and hands the values to newInstance, which calls the view model's
 * constructor. Building the factory therefore reads no dependency.
 */
package co.belvirex.hybridpages.ui;

import android.content.res.Resources;
import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.repositories.user.UserRepository;
import co.belvirex.app.utils.usecases.checkout.ApplyDiscountUseCase;
import co.belvirex.app.utils.usecases.checkout.RemoveDiscountsUseCase;
import co.belvirex.app.utils.usecases.customblock.AddToCartFromCustomBlockUseCase;
import co.belvirex.app.utils.usecases.customblock.RemoveCustomBlockCartItemsUseCase;
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface;
import co.belvirex.commondomain.usecases.UrlFieldSubstitutionUseCase;
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface;
import co.belvirex.commonui.extensions.themes.ThemeV2Colors;
import co.belvirex.hybridpages.di.HybridPageCacheInterface;
import co.belvirex.multiplatform.models.appconfig.AppConfig;
import co.belvirex.utilities.LogHelperInterface;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get may be called many times, and each call yields a distinct
 * view model.
 */
public final class HybridPageViewModel_Factory implements Factory<HybridPageViewModel> {
  /**
   * Holds the provider rather than its value, so each get reads the repository again and receives
   * whatever instance the binding's scope gives.
   */
  private final Provider<PagesRepositoryInterface> pagesRepositoryProvider;

  private final Provider<Resources> resourceRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsHelperProvider;

  /**
   * The page cache. InternalHybridPagesFeature's provider for this type returns one cache per
   * running application, so view models built from it share state such as the device height.
   */
  private final Provider<HybridPageCacheInterface> hybridPageCacheProvider;

  /**
   * Same type as shopifyStoreRepositoryProvider. The two are told apart only by their position in
   * the constructor and in newInstance, so swapping the arguments still compiles.
   */
  private final Provider<AppConfigRepositoryInterface> productsDataSourceProvider;

  private final Provider<LogHelperInterface> logHelperProvider;

  private final Provider<AppConfig> belvirexConfigurationProvider;

  /**
   * Supplies the use case behind the listeners' onAddToCart.
   */
  private final Provider<AddToCartFromCustomBlockUseCase> addToCartFromCustomBlockUseCaseProvider;

  /**
   * Supplies the use case behind onRemoveCartItems.
   */
  private final Provider<RemoveCustomBlockCartItemsUseCase> removeCustomBlockCartItemsUseCaseProvider;

  /**
   * InternalHybridPagesFeature's unscoped provider builds a new ApplyDiscountUseCase on each call,
   * so each view model gets its own instance.
   */
  private final Provider<ApplyDiscountUseCase> applyDiscountUseCaseProvider;

  /**
   * Likewise a new RemoveDiscountsUseCase each time, over the application's checkout repository.
   */
  private final Provider<RemoveDiscountsUseCase> removeDiscountsUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Feeds the use case that getCustomBlocks applies to each block url before the cache lookup.
   */
  private final Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionUseCaseProvider;

  private final Provider<ThemeV2Colors> themeV2ColorsProvider;

  /**
   * The second AppConfigRepositoryInterface, last in every parameter list.
   */
  private final Provider<AppConfigRepositoryInterface> shopifyStoreRepositoryProvider;

  /**
   * Parameter order matches HybridPageViewModel's constructor and newInstance; create forwards to
   * here unchanged.
   */
  public HybridPageViewModel_Factory(Provider<PagesRepositoryInterface> pagesRepositoryProvider, Provider<Resources> resourceRepositoryProvider, Provider<AnalyticsInterface> analyticsHelperProvider, Provider<HybridPageCacheInterface> hybridPageCacheProvider, Provider<AppConfigRepositoryInterface> productsDataSourceProvider, Provider<LogHelperInterface> logHelperProvider, Provider<AppConfig> belvirexConfigurationProvider, Provider<AddToCartFromCustomBlockUseCase> addToCartFromCustomBlockUseCaseProvider, Provider<RemoveCustomBlockCartItemsUseCase> removeCustomBlockCartItemsUseCaseProvider, Provider<ApplyDiscountUseCase> applyDiscountUseCaseProvider, Provider<RemoveDiscountsUseCase> removeDiscountsUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionUseCaseProvider, Provider<ThemeV2Colors> themeV2ColorsProvider, Provider<AppConfigRepositoryInterface> shopifyStoreRepositoryProvider) {
    this.pagesRepositoryProvider = pagesRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.hybridPageCacheProvider = hybridPageCacheProvider;
    this.productsDataSourceProvider = productsDataSourceProvider;
    this.logHelperProvider = logHelperProvider;
    this.belvirexConfigurationProvider = belvirexConfigurationProvider;
    this.addToCartFromCustomBlockUseCaseProvider = addToCartFromCustomBlockUseCaseProvider;
    this.removeCustomBlockCartItemsUseCaseProvider = removeCustomBlockCartItemsUseCaseProvider;
    this.applyDiscountUseCaseProvider = applyDiscountUseCaseProvider;
    this.removeDiscountsUseCaseProvider = removeDiscountsUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.urlFieldSubstitutionUseCaseProvider = urlFieldSubstitutionUseCaseProvider;
    this.themeV2ColorsProvider = themeV2ColorsProvider;
    this.shopifyStoreRepositoryProvider = shopifyStoreRepositoryProvider;
  }

  @Override
  public HybridPageViewModel get() {
    // Calls each provider in parameter order, once per view model. A provider that throws stops
    // the build before the constructor runs.
    return newInstance(pagesRepositoryProvider.get(), resourceRepositoryProvider.get(), analyticsHelperProvider.get(), hybridPageCacheProvider.get(), productsDataSourceProvider.get(), logHelperProvider.get(), belvirexConfigurationProvider.get(), addToCartFromCustomBlockUseCaseProvider.get(), removeCustomBlockCartItemsUseCaseProvider.get(), applyDiscountUseCaseProvider.get(), removeDiscountsUseCaseProvider.get(), userRepositoryProvider.get(), urlFieldSubstitutionUseCaseProvider.get(), themeV2ColorsProvider.get(), shopifyStoreRepositoryProvider.get());
  }

  /**
   * Static entry that returns a new factory over the given providers; each call makes a separate
   * factory.
   */
  public static HybridPageViewModel_Factory create(Provider<PagesRepositoryInterface> pagesRepositoryProvider, Provider<Resources> resourceRepositoryProvider, Provider<AnalyticsInterface> analyticsHelperProvider, Provider<HybridPageCacheInterface> hybridPageCacheProvider, Provider<AppConfigRepositoryInterface> productsDataSourceProvider, Provider<LogHelperInterface> logHelperProvider, Provider<AppConfig> belvirexConfigurationProvider, Provider<AddToCartFromCustomBlockUseCase> addToCartFromCustomBlockUseCaseProvider, Provider<RemoveCustomBlockCartItemsUseCase> removeCustomBlockCartItemsUseCaseProvider, Provider<ApplyDiscountUseCase> applyDiscountUseCaseProvider, Provider<RemoveDiscountsUseCase> removeDiscountsUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionUseCaseProvider, Provider<ThemeV2Colors> themeV2ColorsProvider, Provider<AppConfigRepositoryInterface> shopifyStoreRepositoryProvider) {
    return new HybridPageViewModel_Factory(pagesRepositoryProvider, resourceRepositoryProvider, analyticsHelperProvider, hybridPageCacheProvider, productsDataSourceProvider, logHelperProvider, belvirexConfigurationProvider, addToCartFromCustomBlockUseCaseProvider, removeCustomBlockCartItemsUseCaseProvider, applyDiscountUseCaseProvider, removeDiscountsUseCaseProvider, userRepositoryProvider, urlFieldSubstitutionUseCaseProvider, themeV2ColorsProvider, shopifyStoreRepositoryProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold the dependencies; get
   * also goes through here.
   */
  public static HybridPageViewModel newInstance(PagesRepositoryInterface pagesRepository, Resources resourceRepository, AnalyticsInterface analyticsHelper, HybridPageCacheInterface hybridPageCache, AppConfigRepositoryInterface productsDataSource, LogHelperInterface logHelper, AppConfig belvirexConfiguration, AddToCartFromCustomBlockUseCase addToCartFromCustomBlockUseCase, RemoveCustomBlockCartItemsUseCase removeCustomBlockCartItemsUseCase, ApplyDiscountUseCase applyDiscountUseCase, RemoveDiscountsUseCase removeDiscountsUseCase, UserRepository userRepository, UrlFieldSubstitutionUseCase urlFieldSubstitutionUseCase, ThemeV2Colors themeV2Colors, AppConfigRepositoryInterface shopifyStoreRepository) {
    // Arguments go straight to the Kotlin constructor in its declared order.
    return new HybridPageViewModel(pagesRepository, resourceRepository, analyticsHelper, hybridPageCache, productsDataSource, logHelper, belvirexConfiguration, addToCartFromCustomBlockUseCase, removeCustomBlockCartItemsUseCase, applyDiscountUseCase, removeDiscountsUseCase, userRepository, urlFieldSubstitutionUseCase, themeV2Colors, shopifyStoreRepository);
  }
}
