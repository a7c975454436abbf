/*
 * Stand-in for the SDK's recommendation request: the products and category to recommend for, the
 * product fields to return, and optional filters (a field and the values it may have).
 */
package com.reteno.core.domain.model.recommendation.get

data class RecomRequest(
    val products: List<String>,
    val category: String?,
    val fields: List<String>,
    val filters: Map<String, List<String>>?,
)
