/*
 * The three topic screen sections; TopicScreenUiState starts on THEORY.
 */
package ru.elvodor.edu.feature.learn.model.topics

enum class TopicScreenSection {
    THEORY,
    VIDEO,
    TEST,
}
