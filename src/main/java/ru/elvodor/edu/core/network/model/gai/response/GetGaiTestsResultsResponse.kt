/*
 * Maps every item of a test-results response to an internal GaiTestResult, keeping list order.
 */
package ru.elvodor.edu.core.network.model.gai.response

import ru.elvodor.edu.core.model.data.gai.GaiTestResult
import ru.elvodor.edu.core.network.model.gai.toInternalModel

fun NetworkGetGaiTestsResultsResponse.getResultAsInternalModel(): List<GaiTestResult> = result.map { it.toInternalModel() }
