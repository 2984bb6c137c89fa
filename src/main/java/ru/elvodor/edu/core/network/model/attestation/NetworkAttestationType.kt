package ru.elvodor.edu.core.network.model.attestation

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.AttestationTypeSerializer

@Serializable(with = AttestationTypeSerializer::class)
enum class NetworkAttestationType(val key: Int, val id: Int) {
    /**
     * Each entry carries two numbers: key for lookup and a separate id, e.g. FINAL is key 1, id 5.
     */
    INTERMEDIATE(0, 1),
    FINAL(1, 5),
    GAI_TEST(2, 12);

    companion object {
        /**
         * Throws NoSuchElementException for a key outside 0..2, so an unknown wire value fails
         * decoding rather than mapping to a default.
         */
        fun findByKey(key: Int): NetworkAttestationType {
            return NetworkAttestationType.entries.first { it.key == key }
        }
    }
}
