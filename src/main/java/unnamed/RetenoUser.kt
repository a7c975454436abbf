/*
 * Groups a user's attribute record with subscription keys and group names to include or exclude;
 * each is optional and stays null when omitted.
 */
package unnamed

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class RetenoUser : Record {
    @Field var userAttributes: RetenoUserAttributes? = null
        private set
    @Field var subscriptionKeys: List<String>? = null
        private set
    @Field var groupNamesInclude: List<String>? = null
        private set
    @Field var groupNamesExclude: List<String>? = null
        private set
}
