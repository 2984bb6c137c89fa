/*
 * Carries an HTTP status code and a text message together as one immutable value.
 */
package ru.elvodor.edu.core.model.data.network

data class HttpError(
    val httpCode: Int,
    val message: String,
)
