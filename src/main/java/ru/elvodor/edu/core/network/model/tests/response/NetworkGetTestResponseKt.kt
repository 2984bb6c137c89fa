@file:JvmName("NetworkGetTestResponseKt")

package ru.elvodor.edu.core.network.model.tests.response

import ru.elvodor.edu.core.model.data.tests.Test
import ru.elvodor.edu.core.network.model.tests.toInternalModel

/**
 * The conversion is recomputed on every read, so each access builds a new Test from result.
 */
val NetworkGetTestResponse.resultAsInternalModel: Test
    get() = result.toInternalModel()
