/*
 * Maps a NetworkRefreshTokenResponse's result to the internal ApiTokens model.
 */
package ru.elvodor.edu.core.network.model.authentication.response

import ru.elvodor.edu.core.model.data.authentication.ApiTokens
import ru.elvodor.edu.core.network.model.authentication.toInternalModel

/**
 * The getter has no backing field, so it reruns toInternalModel on each access.
 */
val NetworkRefreshTokenResponse.resultAsInternalModel: ApiTokens
    get() = result.toInternalModel()
