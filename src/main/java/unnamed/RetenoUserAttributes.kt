/*
 * Describes a known user's contact, locale, market and address details plus custom key-value
 * fields, all nullable so a partial object still converts.
 */
package unnamed

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class RetenoUserAttributes : Record {
    @Field var phone: String? = null
        private set
    @Field var email: String? = null
        private set
    @Field var firstName: String? = null
        private set
    @Field var lastName: String? = null
        private set
    @Field var languageCode: String? = null
        private set
    @Field var timeZone: String? = null
        private set
    @Field var marketId: String? = null
        private set
    @Field var address: RetenoUserAttributesAddress? = null
        private set
    /**
     * Entries in this list may themselves be null, so callers must skip null items.
     */
    @Field var fields: List<RetenoUserAttributesField?>? = null
        private set
}
