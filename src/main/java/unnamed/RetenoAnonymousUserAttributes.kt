/*
 * Carries an anonymous user's attributes, which Expo's record converter fills from a JavaScript
 * object by matching its keys to these property names.
 */
package unnamed

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class RetenoAnonymousUserAttributes : Record {
    @Field
    val firstName: String = ""

    @Field
    val lastName: String = ""

    @Field
    val timeZone: String = ""

    /**
     * The setters are private, so only the converter assigns these optional values.
     */
    @Field
    var marketId: String? = null
        private set

    @Field
    var fields: List<RetenoUserAttributesField?>? = null
        private set

    @Field
    var languageCode: String? = null
        private set

    @Field
    var address: RetenoUserAttributesAddress? = null
        private set
}
