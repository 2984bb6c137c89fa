@file:JvmName("NetworkUserDetailsKt")

package ru.elvodor.edu.core.network.model.user

import ru.elvodor.edu.core.model.data.user.UserDetails

/**
 * telegramEnabled and emailEnabled are dropped here because UserDetails has no matching fields.
 */
fun NetworkUserDetails.toInternalModel(): UserDetails =
    UserDetails(
        id = id,
        placeBirth = placeBirth,
        dateBirth = dateBirth,
        citizenship = citizenship,
        isMale = isMale,
        phoneMobile = phoneMobile,
        phoneHouse = phoneHouse,
    )

/**
 * Both notification flags are sent as null, so values received earlier are not carried back.
 */
fun UserDetails.toNetworkModel(): NetworkUserDetails =
    NetworkUserDetails(
        id = id,
        placeBirth = placeBirth,
        dateBirth = dateBirth,
        citizenship = citizenship,
        isMale = isMale,
        phoneMobile = phoneMobile,
        phoneHouse = phoneHouse,
        telegramEnabled = null,
        emailEnabled = null,
    )
