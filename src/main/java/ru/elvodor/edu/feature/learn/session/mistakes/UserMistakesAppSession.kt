package ru.elvodor.edu.feature.learn.session.mistakes

import ru.elvodor.edu.core.common.Mutable
import ru.elvodor.edu.core.model.session.AppSession
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.model.session.VideoPlaybackSession

/**
 * Данные сессии ошибок пользователя на аттестации
 * @property videoURL URL видео
 * @property playerPosition сохранённая позиция проигрывателя
 */
data class UserMistakesAppSession(
    override val videoURL: Mutable<String>,
    override val playerPosition: Mutable<Long>,
) : AppSession(), VideoPlaybackSession

/** @see AppSessionHolder.session */
public val AppSessionHolder.userMistakesSession: UserMistakesAppSession?
    get() = session as? UserMistakesAppSession

/** @see AppSessionHolder.session */
public fun AppSessionHolder.requireUserMistakesSession(): UserMistakesAppSession {
    // Throws IllegalArgumentException when the current session is absent or not a
    // UserMistakesAppSession; the userMistakesSession property returns null in that case.
    return requireNotNull(userMistakesSession)
}
