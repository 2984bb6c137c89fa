/*
 * Lists the three attestation kinds that an Attestation's type field can take.
 */
package ru.elvodor.edu.core.model.data.attestation

enum class AttestationType {
  INTERMEDIATE,
  FINAL,
  GAI_TEST,
}
