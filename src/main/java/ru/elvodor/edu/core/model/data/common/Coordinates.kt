/*
 * Holds a geographic point as a latitude and a longitude in double precision.
 */
package ru.elvodor.edu.core.model.data.common

data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
