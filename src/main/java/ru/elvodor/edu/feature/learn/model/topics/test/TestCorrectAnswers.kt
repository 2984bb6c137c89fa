/*
 * Wraps an Int-to-Int map of correct answers in an inline value class.
 */
package ru.elvodor.edu.feature.learn.model.topics.test

@JvmInline
value class TestCorrectAnswers(val value: Map<Int, Int>)
