/*
 * Serializable registration request body; kotlinx.serialization writes groupID under the key
 * "groupId" and encodes transmission through TransmissionTypeSerializer.
 */
package ru.elvodor.edu.core.network.model.authentication.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.car.NetworkTransmissionType
import ru.elvodor.edu.core.network.serializers.TransmissionTypeSerializer

/**
 * captchaToken falls back to the constant below, and a Json instance without encodeDefaults leaves
 * it out when it is unchanged.
 */
@Serializable
data class RegisterBody(
    val email: String,
    val name: String,
    val surname: String,
    val patronymic: String,
    val phoneNumber: String,
    val needCall: Boolean,
    val hasEnterPass: Boolean,
    @SerialName("groupId")
    val groupID: Int,
    val captchaToken: String = CAPTCHA_PLACEHOLDER_VALUE,
    @Serializable(with = TransmissionTypeSerializer::class)
    val transmission: NetworkTransmissionType
)

/**
 * File-private, so only this file's default for captchaToken uses it.
 */
private const val CAPTCHA_PLACEHOLDER_VALUE = "captchamock"
