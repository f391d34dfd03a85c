package co.belvirex.app.utils.repositories.user

import co.belvirex.stubs.SignInService

/**
 * The signed-in customer, as the sign-in service holds them.
 */
object UserRepository {

    /**
     * Read on each access, so it always reflects the service's current sign-in.
     */
    val customer: SignInService.Customer?
        get() = SignInService.signedInCustomer

    val customerStateFlow = SignInService.signedInCustomerStateFlow

    fun deleteAccount() = SignInService.deleteAccount()
}
