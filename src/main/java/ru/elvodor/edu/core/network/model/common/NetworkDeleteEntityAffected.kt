/*
 * Serializable wrapper for a single integer field named affected.
 */
package ru.elvodor.edu.core.network.model.common

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDeleteEntityAffected(
    val affected: Int,
)
