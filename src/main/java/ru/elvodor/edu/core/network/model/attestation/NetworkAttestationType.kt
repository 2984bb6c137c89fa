/*
 * Lists the attestation kinds exchanged with the server, each with a key and an id, and maps them
 * both ways to the app's AttestationType. AttestationTypeSerializer handles their wire form.
 */
package ru.elvodor.edu.core.network.model.attestation

import kotlinx.serialization.Serializable

import ru.elvodor.edu.core.network.serializers.AttestationTypeSerializer
import ru.elvodor.edu.core.model.data.attestation.AttestationType

@Serializable(with = AttestationTypeSerializer::class)
enum class NetworkAttestationType(val key: Int, val id: Int) {
    INTERMEDIATE(0, 1),
    FINAL(1, 5),
    GAI_TEST(2, 12);

    companion object {
        /**
         * Key 1 gives FINAL, whose id is 5. A key with no match, such as 3, makes first throw
         * NoSuchElementException.
         */
        fun findByKey(key: Int): NetworkAttestationType {
            return NetworkAttestationType.entries.first { it.key == key }
        }
    }
}

fun NetworkAttestationType.toInternalModel(): AttestationType {
    // These when expressions have no else branch, so a new constant on either enum fails to
    // compile until both mappers handle it.
    return when (this) {
        NetworkAttestationType.INTERMEDIATE -> AttestationType.INTERMEDIATE
        NetworkAttestationType.FINAL -> AttestationType.FINAL
        NetworkAttestationType.GAI_TEST -> AttestationType.GAI_TEST
    }
}

fun AttestationType.toNetworkType(): NetworkAttestationType {
    return when (this) {
        AttestationType.INTERMEDIATE -> NetworkAttestationType.INTERMEDIATE
        AttestationType.FINAL -> NetworkAttestationType.FINAL
        AttestationType.GAI_TEST -> NetworkAttestationType.GAI_TEST
    }
}
