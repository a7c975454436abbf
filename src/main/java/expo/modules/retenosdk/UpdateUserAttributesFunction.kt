/*
 * Sends a user's attributes, subscription keys and group lists to Reteno when JavaScript calls it.
 * invoke takes a RetenoUserAttributesPayload and insists on an external user id. It merges the
 * nested user object's values with the top-level ones, builds the SDK's UserAttributes and User
 * models, calls setUserAttributes and resolves with a success map. A missing id rejects with
 * "400", and any thrown exception rejects with "500".
 */
package expo.modules.retenosdk

import com.reteno.core.Reteno
import com.reteno.core.domain.model.user.User
import com.reteno.core.domain.model.user.UserAttributes
import com.reteno.core.domain.model.user.UserCustomField
import expo.modules.kotlin.Promise
import unnamed.RetenoUserAttributesPayload

class UpdateUserAttributesFunction : Function2<Array<Any?>, Promise, Unit> {
    override fun invoke(args: Array<Any?>, promise: Promise) {
        val payload = args[0] as RetenoUserAttributesPayload
        try {
            val externalUserId = payload.externalUserId.getStringOrNull()
            // Returning here means setUserAttributes is never called without an id.
            if (externalUserId == null) {
                promise.reject("400", "externalUserId is required for updateUserAttributes", null)
                return
            }

            val userPayload = payload.user
            // Nested user.userAttributes wins over top-level userAttributes; when neither is
            // present, address is null and fields is empty.
            val userAttributesPayload = userPayload?.userAttributes ?: payload.userAttributes

            val userAttributes = UserAttributes(
                phone = userAttributesPayload?.phone.getStringOrNull(),
                email = userAttributesPayload?.email.getStringOrNull(),
                firstName = userAttributesPayload?.firstName.getStringOrNull(),
                lastName = userAttributesPayload?.lastName.getStringOrNull(),
                languageCode = userAttributesPayload?.languageCode.getStringOrNull(),
                timeZone = userAttributesPayload?.timeZone.getStringOrNull(),
                address = userAttributesPayload?.address?.toAddress(),
                fields = userAttributesPayload?.fields?.filterNotNull()?.map { UserCustomField(it.key, it.value) } ?: emptyList(),
                marketId = userAttributesPayload?.marketId.getMarketIdOrNull(),
            )

            Reteno.getInstance().setUserAttributes(
                externalUserId,
                User(
                    userAttributes = userAttributes,
                    subscribeKeys = userPayload?.subscriptionKeys ?: payload.subscriptionKeys ?: emptyList(),
                    groupNamesInclude = userPayload?.groupNamesInclude ?: payload.groupNamesInclude ?: emptyList(),
                    groupNamesExclude = userPayload?.groupNamesExclude ?: payload.groupNamesExclude ?: emptyList(),
                ),
            )
            promise.resolve(mapOf("success" to true))
        } catch (e: Exception) {
            promise.reject("500", "Reteno Expo SDK Error", e)
        }
    }
}
