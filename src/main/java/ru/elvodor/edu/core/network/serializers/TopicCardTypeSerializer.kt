/*
 * Encodes NetworkTopicCardType as its bare integer key and decodes it back through findByKey. What
 * happens to an unexpected value therefore depends on how findByKey treats an unknown key.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.topics.NetworkTopicCardType

/**
 * Maps NetworkTopicCardType to its integer key.
 */
object TopicCardTypeSerializer : KSerializer<NetworkTopicCardType> {
    /**
     * Named after this object's class and declared as a primitive INT, so the JSON holds a number
     * rather than an enum name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(this::class.java.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkTopicCardType = NetworkTopicCardType.findByKey(decoder.decodeInt())

    override fun serialize(encoder: Encoder, value: NetworkTopicCardType) = encoder.encodeInt(value.key)
}
