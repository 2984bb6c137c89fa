/*
 * Holds the state of a topic-browsing session: a topic ID, a video URL and a player position, each
 * wrapped in Mutable, as an AppSession. The accessors below read it back from an AppSessionHolder.
 */
package ru.elvodor.edu.feature.learn.session.topics

import ru.elvodor.edu.core.common.Mutable
import ru.elvodor.edu.core.model.session.AppSession
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.core.model.session.VideoPlaybackSession

data class TopicAppSession(
    val topicID: Mutable<Int>,
    override val videoURL: Mutable<String>,
    override val playerPosition: Mutable<Long>,
) : AppSession(), VideoPlaybackSession

/**
 * Yields null both when the holder has no session and when its session is of any other type.
 */
val AppSessionHolder.topicSession: TopicAppSession? get() = session as? TopicAppSession

/**
 * Throws IllegalArgumentException unless the holder currently holds a TopicAppSession, which
 * LearnViewModel installs before it navigates to the topics list.
 */
fun AppSessionHolder.requireTopicSession(): TopicAppSession = requireNotNull(topicSession)
