/*
 * Mirrors ExplanationOfBenefit.Diagnosis as a flat, serializable shape. toModel builds the model
 * object from it, and fromModel builds it from a model. The sequence value travels as two fields:
 * the plain number in sequence and its element data in _sequence. Lists that are empty in the
 * model are stored as null here and come back as empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ExplanationOfBenefitDiagnosisSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>?
      = null,
  public var sequence: Int? = null,
  public var _sequence: Element? = null,
  @Serializable(with = ExplanationOfBenefitDiagnosisDiagnosisSerializer::class)
  public var diagnosis: ExplanationOfBenefit.Diagnosis.Diagnosis_2,
  public var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
      null,
  @Serializable(with = CodeableConceptSerializer::class) public var onAdmission: CodeableConcept? =
      null,
  @Serializable(with = CodeableConceptSerializer::class) public var packageCode: CodeableConcept?
      = null,
) {
  public fun toModel(): ExplanationOfBenefit.Diagnosis {
    val id1 = id
    // A null list becomes an empty one. This undoes fromModel turning empty lists into null, so a
    // round trip keeps an empty list empty.
    val extension = extension ?: listOf()
    val modifierExtension = modifierExtension ?: listOf()
    // PositiveInt.of joins the raw number with its element data. The !! throws if that call
    // returns null, so no model is built from such a surrogate.
    val sequence = PositiveInt.of(sequence, _sequence)!!
    val diagnosis = diagnosis
    val type = type ?: listOf()
    val onAdmission = onAdmission
    val packageCode = packageCode
    return ExplanationOfBenefit.Diagnosis(
        diagnosis = diagnosis,
        extension = extension,
        id = id1,
        modifierExtension = modifierExtension,
        onAdmission = onAdmission,
        packageCode = packageCode,
        sequence = sequence,
        type = type
    )
  }

  public companion object {
    public fun fromModel(model: ExplanationOfBenefit.Diagnosis):
        ExplanationOfBenefitDiagnosisSurrogate {
      val id = model.id
      // Storing an empty list as null means an empty list and an absent list give the same
      // surrogate value.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      // The PositiveInt is split back into its number and its Element, the same pair that toModel
      // joins again.
      val sequence = model.sequence.value
      val _sequence = model.sequence.toElement()
      val diagnosis = model.diagnosis
      val type = model.type.ifEmpty { null }
      val onAdmission = model.onAdmission
      val packageCode = model.packageCode
      return ExplanationOfBenefitDiagnosisSurrogate(
          id = id,
          extension = extension,
          modifierExtension = modifierExtension,
          sequence = sequence,
          _sequence = _sequence,
          diagnosis = diagnosis,
          type = type,
          onAdmission = onAdmission,
          packageCode = packageCode
      )
    }
  }
}
