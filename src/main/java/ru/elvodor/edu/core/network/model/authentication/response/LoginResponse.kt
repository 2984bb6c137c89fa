/*
 * Maps a login response's token result to internal ApiTokens, recomputed on each property access.
 */
package ru.elvodor.edu.core.network.model.authentication.response

import ru.elvodor.edu.core.model.data.authentication.ApiTokens
import ru.elvodor.edu.core.network.model.authentication.toInternalModel

val NetworkLoginResponse.resultAsInternalModel: ApiTokens
    get() = result.toInternalModel()
