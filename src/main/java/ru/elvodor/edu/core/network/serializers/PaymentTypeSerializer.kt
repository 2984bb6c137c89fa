/*
 * Represents NetworkPaymentType on the wire as a single integer: serialize emits value.key, and
 * deserialize reverses it through NetworkPaymentType.findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.payment.NetworkPaymentType

object PaymentTypeSerializer : KSerializer<NetworkPaymentType> {
    /**
     * The INT primitive descriptor, named with this object's simple class name, tells formats to
     * expect a bare number for this field.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(this::class.java.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkPaymentType = NetworkPaymentType.findByKey(
        decoder.decodeInt()
    )

    override fun serialize(encoder: Encoder, value: NetworkPaymentType) = encoder.encodeInt(value.key)
}
