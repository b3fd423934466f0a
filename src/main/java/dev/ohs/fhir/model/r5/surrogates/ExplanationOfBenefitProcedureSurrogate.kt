/*
 * Converts ExplanationOfBenefit.Procedure to and from a serializable surrogate. sequence and date
 * are split into value and underscore Element fields, as FHIR JSON does for primitives. procedure,
 * a choice type, goes through its own serializer. Lists are null when empty on the surrogate side
 * and empty when null on the model side.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitProcedureProcedureSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * procedure has no default, so decoding fails with a MissingFieldException when it is absent. date
 * stays as text here and is parsed only in toModel.
 */
@Serializable
internal data class ExplanationOfBenefitProcedureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ExplanationOfBenefitProcedureProcedureSerializer::class) var procedure: ExplanationOfBenefit.Procedure.Procedure_2,
  var udi: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * sequence is required: a null from PositiveInt.of makes the !! throw a NullPointerException.
   * date is optional, so DateTime.of has no !!, and the date text goes through
   * FhirDateTime.fromString before pairing with its element.
   */
  fun toModel(): ExplanationOfBenefit.Procedure =
    ExplanationOfBenefit.Procedure(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      type = type.orEmpty(),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      procedure = procedure,
      udi = udi.orEmpty(),
    )

  companion object {
    // date is written through toString of its value, the text that toModel hands to
    // FhirDateTime.fromString. sequence is read without a null check because the model's sequence
    // is non-null.
    fun fromModel(model: ExplanationOfBenefit.Procedure): ExplanationOfBenefitProcedureSurrogate =
      ExplanationOfBenefitProcedureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        type = model.type.ifEmpty { null },
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        procedure = model.procedure,
        udi = model.udi.ifEmpty { null },
      )
  }
}
