/*
 * Carries new profile values, all required, with no id or home phone.
 */
package ru.elvodor.edu.core.model.data.user

import kotlinx.datetime.Instant

data class UserDetailsPatch(
    val placeBirth: String,
    val dateBirth: Instant,
    val citizenship: String,
    val isMale: Boolean,
    val phoneMobile: String,
)
