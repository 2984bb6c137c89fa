/*
 * Network form of a test entry with an id and order, passed positionally and unchanged into the
 * internal GaiTest model.
 */
package ru.elvodor.edu.core.network.model.gai

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.model.data.gai.GaiTest

@Serializable
data class NetworkGaiTest(
    val id: Int,
    val order: Int,
)

fun NetworkGaiTest.toInternalModel() = GaiTest(
    id,
    order
)
