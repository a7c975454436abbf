/*
 * Sends an anonymous user's attributes to Reteno when JavaScript calls it: builds the SDK's
 * UserAttributesAnonymous from the RetenoAnonymousUserAttributes record, calls
 * setAnonymousUserAttributes and resolves with a success map. Any thrown exception rejects with
 * "500".
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import com.reteno.core.domain.model.user.UserAttributesAnonymous
import com.reteno.core.domain.model.user.UserCustomField
import expo.modules.kotlin.Promise
import unnamed.RetenoAnonymousUserAttributes

class SetAnonymousUserAttributesFunction : Function2<Array<Any?>, Promise, Unit> {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        val payload = args[0] as RetenoAnonymousUserAttributes
        try {
            Reteno.getInstance().setAnonymousUserAttributes(
                UserAttributesAnonymous(
                    firstName = payload.firstName.getStringOrNull(),
                    lastName = payload.lastName.getStringOrNull(),
                    languageCode = payload.languageCode.getStringOrNull(),
                    timeZone = payload.timeZone.getStringOrNull(),
                    address = payload.address?.toAddress(),
                    fields = payload.fields?.filterNotNull()?.map { UserCustomField(it.key, it.value) } ?: emptyList(),
                    marketId = payload.marketId.getMarketIdOrNull(),
                ),
            )
            promise.resolve(mapOf("success" to true))
        } catch (e: Exception) {
            promise.reject("500", "Reteno Expo SDK Error", e)
        }
    }
}
