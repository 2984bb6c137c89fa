/*
 * Lists the two exam kinds, INNER and GAI, used across exam models.
 */
package ru.elvodor.edu.core.model.data.exams

enum class ExamType{
    INNER, GAI
}
