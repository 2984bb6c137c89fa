/*
 * Converts each network group in an open-groups response to the internal Group model, keeping the
 * list order.
 */
package ru.elvodor.edu.core.network.model.group.response

import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.network.model.group.toInternalModel

val NetworkGetOpenGroupsResponse.resultAsInternalModel: List<Group>
    get() = result.map { it.toInternalModel() }
