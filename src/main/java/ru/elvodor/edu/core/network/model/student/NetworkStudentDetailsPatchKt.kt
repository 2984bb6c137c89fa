@file:JvmName("NetworkStudentDetailsPatchKt")

package ru.elvodor.edu.core.network.model.student

import ru.elvodor.edu.core.model.data.student.StudentDetailsPatch

/**
 * Copies both fields unchanged; a null occupation stays null in the request.
 */
internal fun StudentDetailsPatch.toNetworkModel(): NetworkStudentDetailsPatch =
    NetworkStudentDetailsPatch(
        hasEnterPass = hasEnterPass,
        occupation = occupation
    )
