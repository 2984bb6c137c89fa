/*
 * Converts a get-profile response's result to the internal Profile model, recomputed on every
 * read.
 */
package ru.elvodor.edu.core.network.model.authentication.response

import ru.elvodor.edu.core.model.data.authentication.Profile
import ru.elvodor.edu.core.network.model.authentication.toInternalModel

val NetworkGetProfileResponse.resultAsInternalModel: Profile
    get() = result.toInternalModel()
