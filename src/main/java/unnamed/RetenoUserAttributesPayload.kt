/*
 * Top-level input pairing an optional external user ID with user data, which may arrive nested
 * under user or as the same fields at the top level.
 */
package unnamed

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class RetenoUserAttributesPayload : Record {
    @Field var externalUserId: String? = null
        private set
    @Field var user: RetenoUser? = null
        private set
    @Field var userAttributes: RetenoUserAttributes? = null
        private set
    @Field var subscriptionKeys: List<String>? = null
        private set
    @Field var groupNamesInclude: List<String>? = null
        private set
    @Field var groupNamesExclude: List<String>? = null
        private set
}
