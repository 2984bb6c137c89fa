/*
 * Chooses the concrete NetworkExamEntry type by inspecting the JSON before decoding. An object
 * with an "id" key becomes a NetworkFilledExamEntry, and any other object becomes a
 * NetworkEmptyExamEntry.
 */
package ru.elvodor.edu.core.network.serializers

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import ru.elvodor.edu.core.network.model.exams.NetworkEmptyExamEntry
import ru.elvodor.edu.core.network.model.exams.NetworkExamEntry
import ru.elvodor.edu.core.network.model.exams.NetworkFilledExamEntry

internal object ExamEntrySerializer : JsonContentPolymorphicSerializer<NetworkExamEntry>(NetworkExamEntry::class) {
    /**
     * jsonObject throws if the element is not a JSON object, so an array or a primitive fails
     * here.
     */
    override fun selectDeserializer(element: JsonElement) = if (element.jsonObject.containsKey("id")) {
        NetworkFilledExamEntry.serializer()
    } else {
        NetworkEmptyExamEntry.serializer()
    }
}
