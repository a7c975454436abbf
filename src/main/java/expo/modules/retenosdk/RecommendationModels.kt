/*
 * What the SDK deserialises a recommendations answer into, and what it gives for a failed request.
 */
package expo.modules.retenosdk

data class RetenoRecommendationsResponse(val recomVariantId: String?, val type: String?, val items: List<Map<String, Any?>>?)

data class ErrorResponse(val message: String?, val code: Int?)
