/*
 * Turns the user attribute records' values into what the SDK takes: a blank string is no value.
 */
package expo.modules.retenosdk

import com.reteno.core.domain.model.user.Address
import unnamed.RetenoUserAttributesAddress

fun String?.getStringOrNull(): String? = if (isNullOrBlank()) null else this

fun String?.getMarketIdOrNull(): String? = getStringOrNull()

fun RetenoUserAttributesAddress.toAddress() = Address(
    region = region.getStringOrNull(),
    town = town.getStringOrNull(),
    address = address.getStringOrNull(),
    postcode = postcode.getStringOrNull(),
)
