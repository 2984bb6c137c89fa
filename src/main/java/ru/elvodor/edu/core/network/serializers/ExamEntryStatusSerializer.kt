/*
 * Maps NetworkExamEntryStatus to and from a JSON integer. It writes the status key, and it reads
 * an int and resolves it through NetworkExamEntryStatus.findByKey.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.elvodor.edu.core.network.model.exams.NetworkExamEntryStatus

internal object ExamEntryStatusSerializer : KSerializer<NetworkExamEntryStatus> {
    /**
     * The INT descriptor makes the status appear as a bare number in JSON, and it is named after
     * this object's simple class name.
     */
    override val descriptor = PrimitiveSerialDescriptor(javaClass.simpleName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): NetworkExamEntryStatus {
        val code = decoder.decodeInt()
        return NetworkExamEntryStatus.findByKey(code)
    }

    override fun serialize(
        encoder: Encoder,
        value: NetworkExamEntryStatus,
    ) {
        encoder.encodeInt(value.key)
    }
}
