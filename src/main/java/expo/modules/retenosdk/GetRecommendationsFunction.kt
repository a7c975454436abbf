/*
 * Fetches product recommendations from the Reteno SDK using a ReadableMap payload, and settles the
 * promise asynchronously from the SDK callback, not from invoke. Invoke checks in turn for a
 * current activity, a non-null payload, and the required keys, rejecting at the first failed
 * check. It then turns the arrays into string lists, builds a RecomRequest, and passes it with a
 * callback that maps the response into a map for JavaScript.
 */
package expo.modules.retenosdk

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.reteno.core.Reteno
import com.reteno.core.domain.model.recommendation.get.RecomRequest
import com.reteno.core.features.recommendation.GetRecommendationResponseCallback
import expo.modules.kotlin.Promise

internal class GetRecommendationsFunction(private val module: ExpoRetenoSdkModule) : (Array<out Any?>, Promise) -> Unit {
  override fun invoke(args: Array<out Any?>, promise: Promise) {
    // The payload is cast as nullable so a missing map reaches the PayloadError check, not a
    // NullPointerException.
    val payload = args[0] as ReadableMap?
    module.appContext.currentActivity ?: run {
      promise.reject("ContextError", "Current activity is null", null)
      return
    }

    if (payload == null) {
      promise.reject("PayloadError", "Payload cannot be null", null)
      return
    }

    // Each key is read only when it is present; categoryId is optional and may stay null.
    val recomVariantId = if (payload.hasKey("recomVariantId")) payload.getString("recomVariantId") else null
    val productIdsArray = if (payload.hasKey("productIds")) payload.getArray("productIds") else null
    val fieldsArray = if (payload.hasKey("fields")) payload.getArray("fields") else null
    val categoryId = if (payload.hasKey("categoryId")) payload.getString("categoryId") else null

    // recomVariantId, productIds and fields are required; if any is null the call rejects with
    // PayloadError and no request is sent.
    if (recomVariantId == null || productIdsArray == null || fieldsArray == null) {
      promise.reject("PayloadError", "Required fields are missing in the payload", null)
      return
    }

    val productIds = module.convertReadableArrayToStringList(productIdsArray)
    val fields = module.convertReadableArrayToStringList(fieldsArray)

    // The arguments are passed in the order product ids, category id, fields, and then null as the
    // fourth.
    val request = RecomRequest(
      productIds,
      categoryId,
      fields,
      null
    )

    val retenoInstance = Reteno.getInstance()
    val recommendationCallback: GetRecommendationResponseCallback<RetenoRecommendationsResponse> =
      object : GetRecommendationResponseCallback<RetenoRecommendationsResponse> {
        // A null response is rejected with ResponseError; otherwise the variant id, type and items
        // go into a map, with items converted to a readable array by the module.
        override fun onSuccess(response: RetenoRecommendationsResponse?) {
          if (response != null) {
            val res = WritableNativeMap().apply {
              putString("recommendationsVariantId", response.recomVariantId)
              putString("type", response.type)
              putArray("items", module.convertListToReadableArray(response.items))
            }
            promise.resolve(res)
          } else {
            promise.reject("ResponseError", "Recommendation response is null", null)
          }
        }

        // The HTTP-style status code becomes the rejection code as a string, so a 404 is rejected
        // with code "404", and the message includes the error's message and code.
        override fun onFailure(statusCode: Int, response: ErrorResponse) {
          promise.reject("$statusCode", "Fetch Recommendation Error: ${response.message} (Code: ${response.code})", null)
        }
      }

    // The response is deserialized into RetenoRecommendationsResponse, and the promise stays
    // pending until one of the callback methods runs.
    retenoInstance.getRecommendation().fetchRecommendation(
      recomVariantId,
      request,
      RetenoRecommendationsResponse::class.java,
      recommendationCallback
    )
  }
}
