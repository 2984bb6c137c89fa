/*
 * Converts the result list of NetworkGetAllAttestationsResponse into internal Attestation models,
 * mapping each element and keeping list order.
 */
package ru.elvodor.edu.core.network.model.attestation.response

import ru.elvodor.edu.core.model.data.attestation.Attestation
import ru.elvodor.edu.core.network.model.attestation.toInternalModel

val NetworkGetAllAttestationsResponse.resultAsInternalModel: List<Attestation>
    get() = result.map { it.toInternalModel() }
