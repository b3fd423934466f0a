/*
 * Converts a claim's accident details between the model and a serializable surrogate. The date is
 * split into text and an underscore Element, while type and location pass through as they are.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.serializers.ClaimAccidentLocationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * date is nullable here, but toModel requires Date.of to return a non-null result.
 */
@Serializable
internal data class ClaimAccidentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ClaimAccidentLocationSerializer::class) var location: Claim.Accident.Location? = null,
) {
  /**
   * FhirDate.fromString parses the text, and Date.of joins the parsed date with _date. If Date.of
   * returns null, !! throws a NullPointerException.
   */
  fun toModel(): Claim.Accident =
    Claim.Accident(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      date = Date.of(FhirDate.fromString(date), _date)!!,
      type = type,
      location = location,
    )

  companion object {
    // model.date is accessed without ?. because the model field is not nullable. Its value may
    // still be null, in which case only _date carries data.
    fun fromModel(model: Claim.Accident): ClaimAccidentSurrogate =
      ClaimAccidentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        date = model.date.value?.toString(),
        _date = model.date.toElement(),
        type = model.type,
        location = model.location,
      )
  }
}
