package ru.elvodor.edu.core.network.model.payment

import kotlinx.serialization.Serializable

/**
 * Wire shape of a payment identifier; holds only the integer id, no other fields.
 */
@Serializable
data class NetworkPaymentID(
    val id: Int
)
