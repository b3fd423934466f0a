/*
 * Converts a Claim.Accident to and from a flat serializable form in which the accident date is
 * split into a plain string and a separate Element. Decoding builds the surrogate and then calls
 * toModel, while encoding calls fromModel first.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.serializers.ClaimAccidentLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any key missing from the input still
 * decodes.
 */
@Serializable
internal data class ClaimAccidentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = ClaimAccidentLocationSerializer::class)
  var location: Claim.Accident.Location? = null,
) {

  /**
   * Missing extension lists become empty lists, and the date is required: the !! throws if Date.of
   * returns null.
   */
  fun toModel(): Claim.Accident {
    return Claim.Accident(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      date = Date.of(FhirDate.Companion.fromString(date), _date)!!,
      type = type,
      location = location,
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, the same absent state that toModel turns back into
     * empty lists.
     */
    fun fromModel(model: Claim.Accident): ClaimAccidentSurrogate {
      return ClaimAccidentSurrogate(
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
}
