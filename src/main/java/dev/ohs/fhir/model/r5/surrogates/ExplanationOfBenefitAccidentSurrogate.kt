/*
 * Converts an explanation-of-benefit accident between its model type and a flat serializable form
 * in which the date is split into a string value and a separate Element. fromModel flattens a
 * model and toModel rebuilds one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitAccidentLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitAccidentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ExplanationOfBenefitAccidentLocationSerializer::class)
  var location: ExplanationOfBenefit.Accident.Location? = null
) {
  /**
   * Missing extension lists become empty lists, and the date is rebuilt by passing the parsed
   * string and _date together to Date.of.
   */
  fun toModel(): ExplanationOfBenefit.Accident {
    return ExplanationOfBenefit.Accident(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      date = Date.of(FhirDate.fromString(date), _date),
      type = type,
      location = location
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, and toModel turns null back into an empty list.
     * When the model has no date, both date and _date stay null.
     */
    fun fromModel(model: ExplanationOfBenefit.Accident) =
      ExplanationOfBenefitAccidentSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        type = model.type,
        location = model.location
      )
  }
}
