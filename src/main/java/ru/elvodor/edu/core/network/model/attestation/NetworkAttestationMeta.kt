/*
 * Maps the run, resume and put-answer network attestation meta objects to their core counterparts
 * by copying fields of the same name one to one, with no conversion.
 */
package ru.elvodor.edu.core.network.model.attestation

import ru.elvodor.edu.core.model.data.attestation.PutAttestationAnswerMeta
import ru.elvodor.edu.core.model.data.attestation.ResumeAttestationMeta
import ru.elvodor.edu.core.model.data.attestation.RunAttestationMeta

fun NetworkRunAttestationMeta.toInternalModel() = RunAttestationMeta(
    endTime = endTime,
    startTime = startTime
)

fun NetworkResumeAttestationMeta.toInternalModel() = ResumeAttestationMeta(
    endTime = endTime,
    isFinished = isFinished,
    isPassed = isPassed,
    startTime = startTime
)

/**
 * Unlike the run and resume mappings, the answer meta carries no start or end time, only the
 * finished and passed flags.
 */
fun NetworkPutAnswerAttestationMeta.toInternalModel() = PutAttestationAnswerMeta(
    isFinished = isFinished,
    isPassed = isPassed
)
