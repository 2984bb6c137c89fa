package ru.elvodor.edu.core.network.model.gai

import ru.elvodor.edu.core.model.data.gai.GaiTestResult

/**
 * Arguments are positional, so their order must match the GaiTestResult constructor; a null
 * percent stays null.
 */
fun NetworkGaiTestResult.toInternalModel(): GaiTestResult = GaiTestResult(
    id,
    order,
    lastResult,
    lastResultSuccessPercent?.toFloat(),
)
