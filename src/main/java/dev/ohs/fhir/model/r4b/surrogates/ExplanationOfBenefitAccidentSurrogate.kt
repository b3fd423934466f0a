/*
 * Converts ExplanationOfBenefit.Accident to and from a flat shape that kotlinx.serialization can
 * read and write. fromModel flattens the model into this surrogate, and toModel rebuilds the model
 * from it. The date is carried as two fields: its text value and a sibling Element, following the
 * FHIR JSON convention for primitives.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitAccidentLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Nested types are handled by their own serializers through per-field annotations.
 */
@Serializable
data class ExplanationOfBenefitAccidentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  // ExplanationOfBenefit.Accident properties
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ExplanationOfBenefitAccidentLocationSerializer::class)
  var location: ExplanationOfBenefit.Accident.Location? = null,
) {
  /**
   * Absent lists become empty lists, and the date string is parsed and joined with _date by
   * Date.of.
   */
  fun toModel(): ExplanationOfBenefit.Accident =
    ExplanationOfBenefit.Accident(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      Date.of(FhirDate.fromString(date), _date),
      type,
      location,
    )

  companion object {
    // Empty lists are stored as null, which toModel turns back into empty lists. A missing date
    // leaves both date and _date null.
    fun fromModel(model: ExplanationOfBenefit.Accident): ExplanationOfBenefitAccidentSurrogate =
      ExplanationOfBenefitAccidentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        // ExplanationOfBenefit.Accident properties
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        type = model.type,
        location = model.location,
      )
  }
}
