// Stand-in for the sign-in service (customer accounts), which is not rebuilt here: it holds the
// signed-in customer, whom only a test's or the launcher's own call signs in, and deletes that
// account when asked.
package co.belvirex.stubs

object SignInService {

    data class Customer(val id: String, val email: String, val firstName: String?, val lastName: String?)

    @Volatile
    var signedInCustomer: Customer? = null
        private set

    fun signIn(customer: Customer) {
        signedInCustomer = customer
    }

    /**
     * Deletes the signed-in customer's account, which signs them out.
     */
    fun deleteAccount() {
        signedInCustomer = null
    }
}
