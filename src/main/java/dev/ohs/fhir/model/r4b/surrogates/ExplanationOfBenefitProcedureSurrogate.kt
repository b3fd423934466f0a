/*
 * Converts one explanation-of-benefit procedure entry between its surrogate and the model.
 * Sequence is split into an Int and its Element. The date is split into text and an Element, and
 * the text is parsed with FhirDateTime.fromString. Procedure is the Procedure_2 choice, held as a
 * nested object that has its own surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitProcedureSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var type: List<CodeableConcept>? = null,
  var date: String? = null,
  var _date: Element? = null,
  var procedure: ExplanationOfBenefit.Procedure.Procedure_2? = null,
  var udi: List<Reference>? = null,
) {
  /**
   * Sequence and procedure are required and throw NullPointerException through !! when missing.
   * Sequence fails first because arguments run in order.
   */
  fun toModel(): ExplanationOfBenefit.Procedure = ExplanationOfBenefit.Procedure(
    id = this@ExplanationOfBenefitProcedureSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    sequence = PositiveInt.of(sequence, _sequence)!!,
    type = type.orEmpty(),
    date = DateTime.of(FhirDateTime.fromString(date), _date),
    procedure = procedure!!,
    udi = udi.orEmpty(),
  )

  companion object {
    // The date text is the toString of the model's date-time value, which is what
    // FhirDateTime.fromString reads in toModel. Empty type and udi lists become null.
    fun fromModel(model: ExplanationOfBenefit.Procedure): ExplanationOfBenefitProcedureSurrogate = ExplanationOfBenefitProcedureSurrogate(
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
