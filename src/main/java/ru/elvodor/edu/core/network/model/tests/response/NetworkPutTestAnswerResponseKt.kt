@file:JvmName("NetworkPutTestAnswerResponseKt")

package ru.elvodor.edu.core.network.model.tests.response

import ru.elvodor.edu.core.model.data.tests.CorrectTestAnswer
import ru.elvodor.edu.core.network.model.tests.toInternalModel

/**
 * Each read converts result again, so callers that need the value repeatedly should keep it.
 */
val NetworkPutTestAnswerResponse.resultAsInternalModel: CorrectTestAnswer
    get() = result.toInternalModel()
