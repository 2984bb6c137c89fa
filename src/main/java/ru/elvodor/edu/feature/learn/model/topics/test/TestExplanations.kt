/*
 * Wraps an Int-to-String map of explanations in an inline value class.
 */
package ru.elvodor.edu.feature.learn.model.topics.test

@JvmInline
value class TestExplanations(val value: Map<Int, String>)
