@file:JvmName("NetworkAttestationTypeKt")

package ru.elvodor.edu.core.network.model.attestation

import ru.elvodor.edu.core.model.data.attestation.AttestationType

/**
 * Exhaustive when without else, so adding an entry to either enum breaks compilation here until
 * both directions are mapped.
 */
fun NetworkAttestationType.toInternalModel(): AttestationType {
    return when (this) {
        NetworkAttestationType.INTERMEDIATE -> AttestationType.INTERMEDIATE
        NetworkAttestationType.FINAL -> AttestationType.FINAL
        NetworkAttestationType.GAI_TEST -> AttestationType.GAI_TEST
    }
}

/**
 * Must stay the inverse of toInternalModel so a type round-trips unchanged between network and
 * internal models.
 */
fun AttestationType.toNetworkType(): NetworkAttestationType {
    return when (this) {
        AttestationType.INTERMEDIATE -> NetworkAttestationType.INTERMEDIATE
        AttestationType.FINAL -> NetworkAttestationType.FINAL
        AttestationType.GAI_TEST -> NetworkAttestationType.GAI_TEST
    }
}
