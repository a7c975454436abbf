/*
 * Checks getRecommendations through the example Host: a known variant returns only the requested
 * fields of the requested products, and an unknown variant or a payload without fields rejects.
 */
package expo.modules.retenosdk

import expo.modules.retenosdk.example.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecommendationsTest {
    @Test
    fun knownVariantGivesRequestedFieldsOfRequestedProducts() {
        val out = Host().output("""getRecommendations [{"recomVariantId": "r1107v1481", "productIds": ["sku-100", "sku-300"], "fields": ["productId", "price"]}]""")
        // The resolved map calls the variant recommendationsVariantId, and a price of 120 comes
        // back as 120.0.
        assertEquals(
            listOf("""resolved {"recommendationsVariantId":"r1107v1481","type":"viewed_together","items":[{"productId":"sku-100","price":89.9},{"productId":"sku-300","price":120.0}]}"""),
            out,
        )
    }

    @Test
    fun unknownVariantOrMissingFieldsRejects() {
        val out = Host().output(
            """getRecommendations [{"recomVariantId": "r0000v0000", "productIds": ["sku-100"], "fields": ["name"]}]""",
            """getRecommendations [{"recomVariantId": "r1107v1481", "productIds": ["sku-100"]}]""",
        )
        // Only the part before "Fetch" is compared: the code 404 and the space after it.
        assertEquals("rejected 404 ", out[0].substringBefore("Fetch"))
        // A payload that has no fields list rejects with PayloadError.
        assertEquals("rejected PayloadError Required fields are missing in the payload", out[1])
    }
}
