/*
 * Holds four optional instants, each defaulting to null, for the general, passport, medical card
 * and payment bans.
 */
package ru.elvodor.edu.core.model.data.student

import kotlinx.datetime.Instant

data class Ban(
    val banTime: Instant? = null,
    val banTimePassport: Instant? = null,
    val banTimeMedicalCard: Instant? = null,
    val banTimePayment: Instant? = null
)
