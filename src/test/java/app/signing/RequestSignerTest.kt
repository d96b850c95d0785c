/*
 * Signs parameter lists with signSimple and checks that reordering them or adding an empty-valued
 * pair leaves the signature unchanged, while changing a value changes it.
 */
package app.signing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The query signature that SignInterceptor puts on the signed hosts' requests. */
@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {
    @Test fun signatureIgnoresTheParamsOrderAndEmptyValues() {
        val signed = RequestSigner.signSimple(mutableListOf("a" to "1", "b" to "2"))

        assertEquals(signed, RequestSigner.signSimple(mutableListOf("b" to "2", "c" to "", "a" to "1")))
        // Only b's value differs here.
        assertNotEquals(signed, RequestSigner.signSimple(mutableListOf("a" to "1", "b" to "3")))
    }
}
