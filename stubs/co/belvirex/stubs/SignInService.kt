// Stand-in for the sign-in service (customer accounts), which is not rebuilt here: it holds the
// signed-in customer, whom only a test's or the launcher's own call signs in, and deletes that
// account when asked.
package co.belvirex.stubs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object SignInService {

    data class Customer(val id: String, val email: String, val firstName: String?, val lastName: String?)

    private val mutableSignedInCustomer = MutableStateFlow<Customer?>(null)

    val signedInCustomerStateFlow: StateFlow<Customer?> = mutableSignedInCustomer

    val signedInCustomer: Customer?
        get() = mutableSignedInCustomer.value

    fun signIn(customer: Customer) {
        mutableSignedInCustomer.value = customer
    }

    /**
     * Deletes the signed-in customer's account, which signs them out.
     */
    fun deleteAccount() {
        mutableSignedInCustomer.value = null
    }
}
