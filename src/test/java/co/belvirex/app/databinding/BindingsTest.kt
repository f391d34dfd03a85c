/*
 * Inflates the payment options dialog binding under the app theme. Checks that its generated
 * fields point at real views and that the title carries its text.
 */
package co.belvirex.app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import co.belvirex.app.R
import co.belvirex.commonui.databinding.DialogPaymentOptionsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The library binding that no screen of the app inflates; the others are inflated by the screens'
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun paymentOptionsBindingFindsItsViews() {
        // Wrapping the context in Theme_Belvirex lets the layout's theme attributes resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Belvirex))
        val payment = DialogPaymentOptionsBinding.inflate(inflater)
        assertSame(payment.root, payment.dialogContainer)
        assertNotNull(payment.listView)
        assertEquals("Payment options", payment.titleTextView.text.toString())
    }
}
