/*
 * Maps every item of a tests response to an internal GaiTest, keeping list order.
 */
package ru.elvodor.edu.core.network.model.gai.response

import ru.elvodor.edu.core.model.data.gai.GaiTest
import ru.elvodor.edu.core.network.model.gai.toInternalModel

fun NetworkGetGaiTestsResponse.getResultAsInternalModel(): List<GaiTest> = result.map { it.toInternalModel() }
