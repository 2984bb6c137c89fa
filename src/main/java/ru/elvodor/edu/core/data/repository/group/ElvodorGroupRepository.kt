/*
 * Serves open groups straight from the network source. Nothing is cached and no access token is
 * passed, so each call makes a fresh request.
 */
package ru.elvodor.edu.core.data.repository.group

import ru.elvodor.edu.core.model.data.group.Group
import ru.elvodor.edu.core.network.ElvodorNetworkDataSource
import ru.elvodor.edu.core.network.model.NetworkResult

class ElvodorGroupRepository(
    private val networkDataSource: ElvodorNetworkDataSource,
) : GroupRepository {

    override suspend fun getOpenGroups(): NetworkResult<List<Group>> =
        networkDataSource.getOpenGroups()
}
