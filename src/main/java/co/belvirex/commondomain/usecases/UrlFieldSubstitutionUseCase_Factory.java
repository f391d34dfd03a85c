/*
 * Builds UrlFieldSubstitutionUseCase for dependency injection from a provider of UserRepository;
 * create wraps a provider and get builds an instance from it.
 */
package co.belvirex.commondomain.usecases;

import co.belvirex.app.utils.repositories.user.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UrlFieldSubstitutionUseCase_Factory implements Factory<UrlFieldSubstitutionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UrlFieldSubstitutionUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UrlFieldSubstitutionUseCase get() {
    // Each call asks the provider again and returns a new use case; nothing is cached here.
    return newInstance(userRepositoryProvider.get());
  }

  public static UrlFieldSubstitutionUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UrlFieldSubstitutionUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Builds directly from a repository already at hand, without a provider.
   */
  public static UrlFieldSubstitutionUseCase newInstance(UserRepository userRepository) {
    return new UrlFieldSubstitutionUseCase(userRepository);
  }
}
