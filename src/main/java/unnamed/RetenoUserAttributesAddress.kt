/*
 * Holds a postal address nested inside user attributes; every part is optional and only the record
 * converter can set it.
 */
package unnamed

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class RetenoUserAttributesAddress : Record {
    @Field var region: String? = null
        private set
    @Field var town: String? = null
        private set
    @Field var address: String? = null
        private set
    @Field var postcode: String? = null
        private set
}
