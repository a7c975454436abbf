/*
 * Stand-in for the SDK's user models: a known user's attributes, subscriptions and groups, and an
 * anonymous user's attributes.
 */
package com.reteno.core.domain.model.user

data class User(
    val userAttributes: UserAttributes?,
    val subscribeKeys: List<String>,
    val groupNamesInclude: List<String>,
    val groupNamesExclude: List<String>,
)

data class UserAttributes(
    val phone: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val languageCode: String?,
    val timeZone: String?,
    val address: Address?,
    val fields: List<UserCustomField>,
    val marketId: String?,
)

data class UserAttributesAnonymous(
    val firstName: String?,
    val lastName: String?,
    val languageCode: String?,
    val timeZone: String?,
    val address: Address?,
    val fields: List<UserCustomField>,
    val marketId: String?,
)

data class Address(val region: String?, val town: String?, val address: String?, val postcode: String?)

data class UserCustomField(val key: String, val value: String?)
