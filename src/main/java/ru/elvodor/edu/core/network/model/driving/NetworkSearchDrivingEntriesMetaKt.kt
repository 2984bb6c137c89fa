@file:JvmName("NetworkSearchDrivingEntriesMetaKt")

package ru.elvodor.edu.core.network.model.driving

import ru.elvodor.edu.core.model.data.driving.SearchDrivingEntriesMeta
import ru.elvodor.edu.core.network.model.common.toInternalModel

/**
 * Only pagination is carried over, through its own toInternalModel mapping.
 */
fun NetworkSearchDrivingEntriesMeta.toInternalModel(): SearchDrivingEntriesMeta =
    SearchDrivingEntriesMeta(pagination.toInternalModel())
