package ru.elvodor.edu.core.network.model.student.response

import ru.elvodor.edu.core.model.data.student.MedicalCard
import ru.elvodor.edu.core.network.model.student.toInternalModel

/**
 * Maps the returned card to the internal MedicalCard so callers avoid network types.
 */
val UploadMedicalCardAttachmentResponse.resultAsInternalModel: MedicalCard
    get() = this.result.toInternalModel()
