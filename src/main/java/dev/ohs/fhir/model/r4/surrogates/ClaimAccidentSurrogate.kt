/*
 * Holds a claim accident in a flat serializable shape, with the date split into a string value and
 * a separate Element in `_date`, and with empty extension lists stored as null. toModel rebuilds
 * the accident from those parts, and fromModel splits an accident back into them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.serializers.ClaimAccidentLocationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so any key missing from the input decodes as
 * null.
 */
@Serializable
data class ClaimAccidentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ClaimAccidentLocationSerializer::class)
  var location: Claim.Accident.Location? = null
) {
  /**
   * Null extension lists become empty lists. Date.of rejoins the date string with its Element, and
   * the `!!` makes this throw whenever that gives null.
   */
  fun toModel(): Claim.Accident {
    return Claim.Accident(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      date = Date.of(FhirDate.fromString(date), _date)!!,
      type = type,
      location = location
    )
  }

  companion object {
    /**
     * Turns empty lists into null and splits the date into its string and toElement output, so a
     * round trip through toModel gives back empty lists.
     */
    fun fromModel(model: Claim.Accident) =
      ClaimAccidentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        date = model.date.value?.toString(),
        _date = model.date.toElement(),
        type = model.type,
        location = model.location
      )
  }
}
