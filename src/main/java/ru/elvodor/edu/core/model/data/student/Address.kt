/*
 * Holds a stored address with an id; every other part, from type to flat, may be absent and
 * defaults to null.
 */
package ru.elvodor.edu.core.model.data.student

data class Address(
    val id: Int,
    val type: CityType? = null,
    val country: String? = null,
    val region: String? = null,
    val city: String? = null,
    val district: String? = null,
    val street: String? = null,
    val house: String? = null,
    val building: String? = null,
    val flat: String? = null
)
