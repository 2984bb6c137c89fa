/*
 * Exposes the single network topic in this response as an internal Topic through its
 * toInternalModel mapping.
 */
package ru.elvodor.edu.core.network.model.topics.response

import ru.elvodor.edu.core.model.data.topics.Topic
import ru.elvodor.edu.core.network.model.topics.toInternalModel

val NetworkGetTopicResponse.resultAsInternalModel: Topic
    get() {
        return result.toInternalModel()
    }
