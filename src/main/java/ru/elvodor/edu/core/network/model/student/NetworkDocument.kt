/*
 * Models an identity document both as the server returns it and as the app sends it in a patch.
 * The returned form has every field except id optional and maps to Document; the patch form
 * requires every field and is built from DocumentPatch. Document types travel as integer keys
 * through DocumentTypeSerializer, and are converted to and from the app's DocumentType by constant
 * name.
 */
package ru.elvodor.edu.core.network.model.student

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.student.Document
import ru.elvodor.edu.core.model.data.student.DocumentPatch
import ru.elvodor.edu.core.model.data.student.DocumentType
import ru.elvodor.edu.core.network.model.common.NetworkMediaFile
import ru.elvodor.edu.core.network.model.common.toInternalModel
import ru.elvodor.edu.core.network.serializers.DocumentTypeSerializer
import ru.elvodor.edu.core.network.serializers.InstantSerializer

@Serializable(with = DocumentTypeSerializer::class)
enum class NetworkDocumentType(val key: Int) {
    PASSPORT(1),
    TEMPORARY_DOCUMENT(2),
    FOREIGN_PASSPORT(3),
    OTHER(4);

    companion object {
        /**
         * Throws NoSuchElementException for any key outside 1–4.
         */
        fun findByKey(key: Int): NetworkDocumentType = NetworkDocumentType.entries.first { it.key == key }
    }
}

@Serializable
data class NetworkDocument(
    val id: Int,
    @Serializable(with = DocumentTypeSerializer::class)
    val type: NetworkDocumentType? = null,
    val series: String? = null,
    val number: String? = null,
    val issuedBy: String? = null,
    @Serializable(with = InstantSerializer::class)
    val issueDate: Instant? = null,
    val divisionCode: String? = null,
    val scan: String? = null,
    val scanFile: NetworkMediaFile? = null,
    val snils: String? = null,
)

@Serializable
data class NetworkDocumentPatch(
    @Serializable(with = DocumentTypeSerializer::class)
    val type: NetworkDocumentType,
    val series: String,
    val number: String,
    val issuedBy: String,
    @Serializable(with = InstantSerializer::class)
    val issueDate: Instant,
    val divisionCode: String,
    val scan: String,
    val snils: String,
)

/**
 * Matching is by constant name, so DocumentType needs a constant for each name here, or valueOf
 * throws IllegalArgumentException.
 */
fun NetworkDocumentType.toInternalModel(): DocumentType = DocumentType.valueOf(name)

/**
 * The reverse direction follows the same rule: each DocumentType name must also exist in
 * NetworkDocumentType.
 */
fun DocumentType.toNetworkModel(): NetworkDocumentType = NetworkDocumentType.valueOf(name)

fun NetworkDocument.toInternalModel(): Document = Document(
    id = id,
    type = type?.toInternalModel(),
    series = series,
    number = number,
    issuedBy = issuedBy,
    issueDate = issueDate,
    divisionCode = divisionCode,
    scan = scan,
    scanFile = scanFile?.toInternalModel(),
    snils = snils,
)

fun DocumentPatch.toNetworkModel(): NetworkDocumentPatch = NetworkDocumentPatch(
    type = type.toNetworkModel(),
    series = series,
    number = number,
    issuedBy = issuedBy,
    issueDate = issueDate,
    divisionCode = divisionCode,
    scan = scan,
    snils = snils,
)
