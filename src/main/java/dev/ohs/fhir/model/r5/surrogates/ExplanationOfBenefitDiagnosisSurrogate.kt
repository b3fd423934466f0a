/*
 * Converts an ExplanationOfBenefit.Diagnosis to and from a flat kotlinx-serializable form. The
 * surrogate stores the sequence primitive as two fields, a raw Int and a separate Element, and
 * stores empty lists as null. toModel rejoins the sequence and turns null lists back into empty
 * ones, while fromModel does the reverse split.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The underscore field _sequence carries the sequence primitive's own element data, kept apart
 * from its Int value in sequence.
 */
@Serializable
internal data class ExplanationOfBenefitDiagnosisSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(with = ExplanationOfBenefitDiagnosisDiagnosisSerializer::class)
  var diagnosis: ExplanationOfBenefit.Diagnosis.Diagnosis,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var onAdmission: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
) {
  fun toModel(): ExplanationOfBenefit.Diagnosis {
    // PositiveInt.of merges the value and its element, and the !! throws if that call returns
    // null, so a surrogate without a usable sequence cannot become a model.
    return ExplanationOfBenefit.Diagnosis(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      diagnosis = this.diagnosis,
      type = this.type.orEmpty(),
      onAdmission = this.onAdmission,
    )
  }

  companion object {
    fun fromModel(
      model: ExplanationOfBenefit.Diagnosis,
    ) = with(model) {
      // Empty lists become null, mirroring orEmpty in toModel, and the sequence splits into its
      // value and toElement() parts.
      ExplanationOfBenefitDiagnosisSurrogate(
        id = this.id,
        extension = this.extension.ifEmpty { null },
        modifierExtension = this.modifierExtension.ifEmpty { null },
        sequence = this.sequence.value,
        _sequence = this.sequence.toElement(),
        diagnosis = this.diagnosis,
        type = this.type.ifEmpty { null },
        onAdmission = this.onAdmission,
      )
    }
  }
}
