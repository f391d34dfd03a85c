/*
 * Supplies the UserRepository object to the graph, the same instance on every get. The factory
 * itself is one instance, made lazily by its holder class on the first create call.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.user.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_Companion_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  @Override
  public UserRepository get() {
    return providesUserRepository();
  }

  /**
   * Returns the shared factory rather than a new one, since the factory holds no state.
   */
  public static UserModule_Companion_ProvidesUserRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserRepository providesUserRepository() {
    return Preconditions.checkNotNullFromProvides(UserRepository.INSTANCE);
  }

  private static final class InstanceHolder {
    private static final UserModule_Companion_ProvidesUserRepositoryFactory INSTANCE = new UserModule_Companion_ProvidesUserRepositoryFactory();
  }
}
