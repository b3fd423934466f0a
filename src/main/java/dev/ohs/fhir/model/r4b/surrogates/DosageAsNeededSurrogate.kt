/*
 * Converts a dosage's as-needed choice between the model's Dosage.AsNeeded and a flat serializable
 * form with one nullable field per alternative; kotlinx.serialization handles the surrogate, and
 * toModel and fromModel convert in each direction.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class DosageAsNeededSurrogate(
  var asNeededBoolean: Boolean? = null,
  var _asNeededBoolean: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var asNeededCodeableConcept: CodeableConcept? = null,
) {
  fun toModel(): Dosage.AsNeeded {
    // Boolean.of merges the raw value with its underscore-named Element part; the !! turns a null
    // result from from into a NullPointerException.
    return Dosage.AsNeeded.from(
      asNeededBoolean = dev.ohs.fhir.model.r4b.Boolean.of(asNeededBoolean, _asNeededBoolean),
      asNeededCodeableConcept = asNeededCodeableConcept,
    )!!
  }

  companion object {
    fun fromModel(model: Dosage.AsNeeded): DosageAsNeededSurrogate {
      return DosageAsNeededSurrogate(
        asNeededBoolean = model.asBoolean()?.value?.value,
        _asNeededBoolean = model.asBoolean()?.value?.toElement(),
        asNeededCodeableConcept = model.asCodeableConcept()?.value,
      )
    }
  }
}
