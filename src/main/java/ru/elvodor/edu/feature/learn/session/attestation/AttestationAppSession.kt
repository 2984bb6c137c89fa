package ru.elvodor.edu.feature.learn.session.attestation

import kotlinx.datetime.Instant
import ru.elvodor.edu.core.common.Mutable
import ru.elvodor.edu.core.model.data.attestation.AttestationType
import ru.elvodor.edu.core.model.data.tests.TestQuestion
import ru.elvodor.edu.core.model.session.AppSession
import ru.elvodor.edu.core.model.session.AppSessionHolder
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers

/**
 * Данные сессии текущей аттестации пользователя
 * @property type текущая аттестация
 * @property attestationQuestions список вопросов по аттестации, на который отвечает пользователь
 * @property testUserAnswers ответы пользователя на текущую аттестацию
 * @property testCorrectAnswers правильные ответы текущей аттестации
 * @property testExplanations обоснования правильности ответов текущей аттестации
 * @property gaiTestID идентификатор аттестации ГАИ
 * @property previousGaiTestSuccessPercent процент успешности предыдущей аттестации ГАИ
 * @property startTime время начала тестирования
 * @property endTime время окончания тестирования
 */
data class AttestationAppSession(
    val type: Mutable<AttestationType>,
    val attestationQuestions: MutableList<TestQuestion>,
    val testUserAnswers: Mutable<TestUserAnswers>,
    val testCorrectAnswers: Mutable<TestCorrectAnswers>,
    val testExplanations: Mutable<TestExplanations>,
    val gaiTestID: Mutable<Int>,
    val previousGaiTestSuccessPercent: Mutable<Float>,
    val startTime: Mutable<Instant>,
    val endTime: Mutable<Instant>,
) : AppSession()

/** @see AppSessionHolder.session */
public val AppSessionHolder.attestationSession: AttestationAppSession?
    get() = session as? AttestationAppSession

/** @see AppSessionHolder.session */
public fun AppSessionHolder.requireAttestationSession(): AttestationAppSession {
    // Throws IllegalArgumentException when the holder has no session or holds a session of another
    // type; use attestationSession to get null instead.
    return requireNotNull(attestationSession)
}
