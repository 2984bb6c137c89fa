/*
 * Converts every topic in an all-topics network response into an internal Topic list, keeping
 * their order.
 */
package ru.elvodor.edu.core.network.model.topics.response

import ru.elvodor.edu.core.model.data.topics.Topic
import ru.elvodor.edu.core.network.model.topics.toInternalModel

val NetworkGetAllTopicsResponse.resultAsInternalModel: List<Topic>
    get() {
        return result.map { it.toInternalModel() }
    }
