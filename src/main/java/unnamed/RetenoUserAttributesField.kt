/*
 * One custom attribute, held as a non-null key and value string pair.
 */
package unnamed

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class RetenoUserAttributesField : Record {
    @Field
    val key: String = ""
    @Field
    val value: String = ""
}
