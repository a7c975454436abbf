/*
 * Stand-in for the SDK's recommendations: answers from the catalogue in reteno-sdk.json instead
 * of a server, with the requested fields of the matching products, deserialised with Gson into
 * the class the caller gives. An unknown variant fails with status 404.
 */
package com.reteno.core.features.recommendation

import com.google.gson.Gson
import com.reteno.core.domain.model.recommendation.get.RecomRequest
import expo.modules.retenosdk.ErrorResponse

interface GetRecommendationResponseCallback<T : Any> {
    fun onSuccess(response: T?)

    fun onFailure(statusCode: Int, response: ErrorResponse)
}

class Recommendation internal constructor(private val variants: Map<String, RecomVariant>) {
    fun <T : Any> fetchRecommendation(
        recomVariantId: String,
        request: RecomRequest,
        responseClass: Class<T>,
        callback: GetRecommendationResponseCallback<T>,
    ) {
        val variant = variants[recomVariantId]
            ?: return callback.onFailure(404, ErrorResponse("Recommendation variant $recomVariantId not found", 404))
        val items = variant.products
            .filter { it["productId"] in request.products && (request.category == null || it["category"] == request.category) }
            .filter { product -> request.filters.orEmpty().all { (field, values) -> product[field]?.toString() in values } }
            .map { product -> product.filterKeys { it in request.fields } }
        val body = Gson().toJson(mapOf("recomVariantId" to recomVariantId, "type" to variant.type, "items" to items))
        callback.onSuccess(Gson().fromJson(body, responseClass))
    }
}

internal class RecomVariant(val type: String, val products: List<Map<String, Any?>>)
