package co.belvirex.commondomain.usecases

import co.belvirex.app.utils.repositories.user.UserRepository
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Fills a url's customer fields, written `{{customer.id}}`, `{{customer.email}}`, `{{customer.firstName}}` and
 * `{{customer.lastName}}`, with the signed-in customer's values (url-encoded); empty when no one is signed in.
 */
class UrlFieldSubstitutionUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    /**
     * Unknown fields such as {{customer.phone}} are replaced too, with an empty string.
     */
    operator fun invoke(url: String): String = url.replace(Regex("\\{\\{customer\\.(\\w+)\\}\\}")) { field ->
        val customer = userRepository.customer
        val value = when (field.groupValues[1]) {
            "id" -> customer?.id
            "email" -> customer?.email
            "firstName" -> customer?.firstName
            "lastName" -> customer?.lastName
            else -> null
        }
        // Encoded as form data, so a space becomes '+'; e.g. "Ann Lee" gives Ann+Lee.
        URLEncoder.encode(value.orEmpty(), "UTF-8")
    }
}
