/*
 * Holds a user's personal profile keyed by id, where every other field may be absent.
 */
package ru.elvodor.edu.core.model.data.user

import kotlinx.datetime.Instant

data class UserDetails(
    val id: Int,
    val placeBirth: String? = null,
    val dateBirth: Instant? = null,
    val citizenship: String? = null,
    val isMale: Boolean? = null,
    val phoneMobile: String? = null,
    val phoneHouse: String? = null,
)
