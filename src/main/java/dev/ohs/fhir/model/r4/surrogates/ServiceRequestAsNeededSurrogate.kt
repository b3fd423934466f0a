/*
 * Bridges ServiceRequest.AsNeeded, a choice between a boolean and a CodeableConcept, to the flat
 * asNeededBoolean, _asNeededBoolean and asNeededCodeableConcept JSON properties. fromModel splits
 * the chosen variant into these fields, and toModel rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ServiceRequest
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceRequestAsNeededSurrogate(
  var asNeededBoolean: Boolean? = null,
  var _asNeededBoolean: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var asNeededCodeableConcept: CodeableConcept? = null,
) {
  /**
   * The !! throws NullPointerException whenever AsNeeded.from returns null, so decoding needs
   * input that the factory accepts.
   */
  fun toModel(): ServiceRequest.AsNeeded =
    ServiceRequest.AsNeeded.from(
      dev.ohs.fhir.model.r4.Boolean.of(asNeededBoolean, _asNeededBoolean),
      asNeededCodeableConcept,
    )!!

  companion object {
    fun fromModel(model: ServiceRequest.AsNeeded): ServiceRequestAsNeededSurrogate =
      ServiceRequestAsNeededSurrogate(
        asNeededBoolean = model.asBoolean()?.value?.value,
        _asNeededBoolean = model.asBoolean()?.value?.toElement(),
        asNeededCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
