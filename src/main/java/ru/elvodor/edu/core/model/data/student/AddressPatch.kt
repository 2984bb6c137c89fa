/*
 * Carries a full set of address parts without an id; unlike Address, every field is required and
 * non-null.
 */
package ru.elvodor.edu.core.model.data.student

data class AddressPatch(
    val type: CityType,
    val country: String,
    val region: String,
    val city: String,
    val district: String,
    val street: String,
    val house: String,
    val building: String,
    val flat: String
)
