/*
 * Checks that user and anonymous user attributes are sent when forcePushData runs. Blank strings
 * become null through getStringOrNull, null entries in fields are dropped, and a missing
 * externalUserId rejects.
 */
package expo.modules.retenosdk

import expo.modules.retenosdk.example.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAttributesTest {
    @Test
    fun userIsSentWithNullFieldsSkipped() {
        val out = Host().output(
            """updateUserAttributes [{"externalUserId": "u-7", "user": {"userAttributes": {"firstName": "Ann", "phone": " ", "address": {"town": "Kyiv"}, "fields": [{"key": "tier", "value": "gold"}, null]}, "groupNamesInclude": ["vip"]}, "subscriptionKeys": ["news"]}]""",
            "forcePushData",
        )
        // The phone " " is blank, so it prints as null. The null fields entry is gone, the address
        // keeps only town, and groupNamesExclude, which the payload left out, prints as [].
        assertEquals(
            listOf(
                "resolved {\"success\":true}",
                "reteno: sent user u-7 User(userAttributes=UserAttributes(phone=null, email=null, firstName=Ann, lastName=null, languageCode=null, timeZone=null, " +
                    "address=Address(region=null, town=Kyiv, address=null, postcode=null), fields=[UserCustomField(key=tier, value=gold)], marketId=null), " +
                    "subscribeKeys=[news], groupNamesInclude=[vip], groupNamesExclude=[])",
                "resolved true",
            ),
            out,
        )
    }

    @Test
    fun userWithoutExternalIdRejects() {
        // Without externalUserId the call rejects with 400, and nothing is sent.
        assertEquals(listOf("rejected 400 externalUserId is required for updateUserAttributes"), Host().output("""updateUserAttributes [{"user": {}}]"""))
    }

    @Test
    fun anonymousUserIsSent() {
        val out = Host().output("""setAnonymousUserAttributes [{"firstName": "Guest", "fields": [null, {"key": "source", "value": "ad"}]}]""", "forcePushData")
        // filterNotNull drops the null field entry, and with no address in the payload,
        // payload.address?.toAddress() leaves address null.
        assertEquals(
            listOf(
                "resolved {\"success\":true}",
                "reteno: sent anonymous user UserAttributesAnonymous(firstName=Guest, lastName=null, languageCode=null, timeZone=null, address=null, " +
                    "fields=[UserCustomField(key=source, value=ad)], marketId=null)",
                "resolved true",
            ),
            out,
        )
    }
}
