package ru.elvodor.edu.core.network.model.driving.response

import kotlinx.serialization.Serializable
import ru.elvodor.edu.core.network.model.driving.NetworkCurrentUserStatus
import ru.elvodor.edu.core.network.model.driving.NetworkOtherStatus

/**
 * Результат ответа при поиске доступных дат для записи на вождение.
 *
 * @property currentUserStatuses Статусы текущего пользователя.
 * @property otherStatuses Статусы остальных записей.
 */
@Serializable
class NetworkSearchAvailableDatesResponse(
    val currentUserStatuses: List<NetworkCurrentUserStatus> = listOf(),
    val otherStatuses: List<NetworkOtherStatus> = listOf(),
)
