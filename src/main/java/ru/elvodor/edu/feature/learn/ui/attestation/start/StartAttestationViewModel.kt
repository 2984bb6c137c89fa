package ru.elvodor.edu.feature.learn.ui.attestation.start

import ru.elvodor.edu.core.network.model.attestation.response.ResumeAttestationResponse
import ru.elvodor.edu.core.network.model.attestation.response.RunAttestationResponse
import ru.elvodor.edu.feature.learn.model.topics.test.TestCorrectAnswers
import ru.elvodor.edu.feature.learn.model.topics.test.TestExplanations
import ru.elvodor.edu.feature.learn.model.topics.test.TestUserAnswers
import ru.elvodor.edu.feature.learn.session.attestation.AttestationAppSession

/**
 * Starting a run resets answers, correct answers and explanations to empty maps. Questions are
 * appended, not replaced, so earlier entries stay unless the list is cleared first.
 */
private fun AttestationAppSession.updateAttestationSession(response: RunAttestationResponse) {
    attestationQuestions.addAll(response.result.map { it.question })
    testUserAnswers.value = TestUserAnswers(emptyMap())
    testCorrectAnswers.value = TestCorrectAnswers(emptyMap())
    testExplanations.value = TestExplanations(emptyMap())
    startTime.value = response.meta.startTime
    endTime.value = response.meta.endTime
}

/**
 * Resuming restores the answers, correct answers and explanations already recorded, all keyed by
 * question id.
 */
private fun AttestationAppSession.updateAttestationSession(response: ResumeAttestationResponse) {
    attestationQuestions.addAll(response.result.map { it.question })
    testUserAnswers.value = TestUserAnswers(getUserAnswers(response))
    testCorrectAnswers.value = TestCorrectAnswers(getCorrectAnswers(response))
    testExplanations.value = TestExplanations(getExplanations(response))
    startTime.value = response.meta.startTime
    endTime.value = response.meta.endTime
}

/**
 * Unanswered questions (null givenAnswer) are left out, so the map holds only answered question
 * ids.
 */
private fun getUserAnswers(response: ResumeAttestationResponse): Map<Int, Int> {
    val userAnswers = mutableMapOf<Int, Int>()
    for (question in response.result) {
        question.givenAnswer?.let { answer ->
            userAnswers[question.question.id] = answer.id
        }
    }
    return userAnswers
}

private fun getCorrectAnswers(response: ResumeAttestationResponse): Map<Int, Int> {
    val correctAnswers = mutableMapOf<Int, Int>()
    for (question in response.result) {
        // Questions with no correct option get no entry. When several are marked correct, the
        // first one wins. A null isCorrect counts as not correct.
        if (question.question.answers.isEmpty()) {
            continue
        } else if (question.question.answers.any { it.isCorrect == true }) {
            val correctAnswer = question.question.answers.first { it.isCorrect == true }
            correctAnswers[question.question.id] = correctAnswer.id
        }
    }
    return correctAnswers
}

private fun getExplanations(response: ResumeAttestationResponse): Map<Int, String> {
    val explanations = mutableMapOf<Int, String>()
    for (question in response.result) {
        // Questions without an explanation are skipped rather than mapped to an empty string.
        question.question.explanation?.let { explanation ->
            explanations[question.question.id] = explanation
        }
    }
    return explanations
}
