package ru.elvodor.edu.core.network.model.student.body

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.student.NetworkAddressPatch
import ru.elvodor.edu.core.network.model.student.NetworkDocumentPatch
import ru.elvodor.edu.core.network.model.student.NetworkMedicalCardPatch
import ru.elvodor.edu.core.network.model.student.NetworkStudentDetailsPatch
import ru.elvodor.edu.core.network.model.user.NetworkUserDetailsPatch
import ru.elvodor.edu.core.network.model.user.NetworkUserPatch

/**
 * Body of PATCH student/{id}: each section left null is left out.
 */
@Serializable
data class PatchStudentBody(
    val address: NetworkAddressPatch? = null,
    val userDetails: NetworkUserDetailsPatch? = null,
    val document: NetworkDocumentPatch? = null,
    val medicalCard: NetworkMedicalCardPatch? = null,
    val student: NetworkStudentDetailsPatch? = null,
    val user: NetworkUserPatch? = null,
)
