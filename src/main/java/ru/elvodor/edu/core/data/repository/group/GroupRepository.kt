/*
 * Contract for fetching open groups, wrapped in a network result.
 */
package ru.elvodor.edu.core.data.repository.group

import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.network.model.NetworkResult

interface GroupRepository {
    suspend fun getOpenGroups(): NetworkResult<List<Group>>
}
