/*
 * Maps an ExplanationOfBenefit diagnosis entry to and from a flat serializable shape that
 * serialization uses as a surrogate. fromModel splits sequence into its Int value and its Element
 * part and turns empty lists into null, while toModel rebuilds the model and turns null lists back
 * into empty ones.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit.Diagnosis
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitDiagnosisDiagnosisSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitDiagnosisSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(ExplanationOfBenefitDiagnosisDiagnosisSerializer::class)
  var diagnosis: Diagnosis.Diagnosis_2,
  var type: List<CodeableConcept>? = null,
  @Serializable(CodeableConceptSerializer::class)
  var onAdmission: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class)
  var packageCode: CodeableConcept? = null,
) {

  /**
   * Rebuilds the model; the !! makes decoding throw a NullPointerException whenever PositiveInt.of
   * returns null for the stored sequence and _sequence.
   */
  fun toModel(): Diagnosis =
    Diagnosis(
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

    // Inverse of toModel: a diagnosis with no extensions and no types yields null for those
    // fields, and toModel restores them as empty lists.
    fun fromModel(model: Diagnosis): ExplanationOfBenefitDiagnosisSurrogate =
      ExplanationOfBenefitDiagnosisSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        diagnosis = model.diagnosis,
        type = model.type.ifEmpty { null },
        onAdmission = model.onAdmission,
        packageCode = model.packageCode,
      )
  }
}
