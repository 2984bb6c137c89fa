@file:JvmName("TopicAppSessionKt")

package ru.elvodor.edu.feature.learn.session.topics

import ru.elvodor.edu.core.model.session.AppSessionHolder

/**
 * Null when no session is set or the current session belongs to another flow.
 */
val AppSessionHolder.topicSession: TopicAppSession? get() = session as? TopicAppSession

/**
 * Throws IllegalArgumentException if the current session is not a TopicAppSession, so call it only
 * after the topics session was started.
 */
fun AppSessionHolder.requireTopicSession(): TopicAppSession = requireNotNull(topicSession)
