/*
 * Converts user details between the serializable network form and the internal UserDetails model,
 * in both directions. Birth date is serialized through InstantSerializer.
 */
package ru.elvodor.edu.core.network.model.user

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.user.UserDetails
import ru.elvodor.edu.core.network.serializers.InstantSerializer

/**
 * Every field except id defaults to null, so payloads missing those keys still decode.
 */
@Serializable
data class NetworkUserDetails(
    val id: Int,
    val placeBirth: String? = null,
    @Serializable(with = InstantSerializer::class)
    val dateBirth: Instant? = null,
    val citizenship: String? = null,
    val isMale: Boolean? = null,
    val phoneMobile: String? = null,
    val phoneHouse: String? = null,
    val telegramEnabled: Boolean? = null,
    val emailEnabled: Boolean? = null,
)

/**
 * telegramEnabled and emailEnabled are not passed on, so they are dropped here.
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
 * Both notification flags are always sent as null, so a network-internal-network round trip loses
 * any received values.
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
