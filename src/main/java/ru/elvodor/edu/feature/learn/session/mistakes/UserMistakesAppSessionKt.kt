@file:JvmName("UserMistakesAppSessionKt")

package ru.elvodor.edu.feature.learn.session.mistakes

import ru.elvodor.edu.core.model.session.AppSessionHolder

/** @see AppSessionHolder.session */
public val AppSessionHolder.userMistakesSession: UserMistakesAppSession?
    get() = session as? UserMistakesAppSession

/** @see AppSessionHolder.session */
public fun AppSessionHolder.requireUserMistakesSession(): UserMistakesAppSession {
    // Throws IllegalArgumentException when the current session is absent or not a
    // UserMistakesAppSession; the userMistakesSession property returns null in that case.
    return requireNotNull(userMistakesSession)
}
