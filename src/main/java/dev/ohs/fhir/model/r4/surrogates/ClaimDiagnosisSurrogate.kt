/*
 * Maps a Claim.Diagnosis to and from a serializable shape. The positive-integer sequence is split
 * into a plain Int and its _sequence Element, while the diagnosis choice and the codeable concepts
 * pass through their own serializers unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.ClaimDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * diagnosis has no default, so decoding fails when its key is missing. sequence may decode as
 * null, but toModel then rejects it.
 */
@Serializable
internal data class ClaimDiagnosisSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(with = ClaimDiagnosisDiagnosisSerializer::class)
  var diagnosis: Claim.Diagnosis.Diagnosis_2,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var onAdmission: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var packageCode: CodeableConcept? = null,
) {
  /**
   * PositiveInt.of(sequence, _sequence)!! throws NullPointerException when that call returns null.
   * Null extension, modifierExtension and type lists become empty.
   */
  fun toModel(): Claim.Diagnosis =
    Claim.Diagnosis(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      diagnosis = diagnosis,
      type = type.orEmpty(),
      onAdmission = onAdmission,
      packageCode = packageCode,
    )

  companion object {
    // Copies sequence's value and Element into separate properties. Empty lists become null, and
    // toModel's orEmpty turns them back into empty lists.
    fun fromModel(model: Claim.Diagnosis): ClaimDiagnosisSurrogate =
      ClaimDiagnosisSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        diagnosis = model.diagnosis,
        type = model.type.takeIf { it.isNotEmpty() },
        onAdmission = model.onAdmission,
        packageCode = model.packageCode,
      )
  }
}
