/*
 * Wraps an Int-to-Int map of user answers, the same shape as TestCorrectAnswers but a distinct
 * type.
 */
package ru.elvodor.edu.feature.learn.model.topics.test

@JvmInline
value class TestUserAnswers(val value: Map<Int, Int>)
