package ru.elvodor.edu.core.network.model.group

import ru.elvodor.edu.core.model.data.group.Group

/**
 * Copies only id and name into the internal Group; any other fields of NetworkGroup are dropped
 * here.
 */
fun NetworkGroup.toInternalModel() = Group(
    id = id,
    name = name,
)
