/*
 * Maps the asNeeded choice of a ServiceRequest, a boolean or a CodeableConcept, between the model
 * and a surrogate with one property for each form, with the boolean split into a value and an
 * element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ServiceRequest
import kotlinx.serialization.Serializable

@Serializable
data class ServiceRequestAsNeededSurrogate(
  var asNeededBoolean: Boolean? = null,
  var _asNeededBoolean: Element? = null,
  var asNeededCodeableConcept: CodeableConcept? = null,
) {
  /**
   * The boolean pair is wrapped with the model's Boolean type, written with its full package
   * because Boolean alone means kotlin.Boolean here. The !! throws NullPointerException if from
   * yields null.
   */
  fun toModel(): ServiceRequest.AsNeeded = ServiceRequest.AsNeeded.from(
    dev.ohs.fhir.model.r4b.Boolean.of(asNeededBoolean, _asNeededBoolean),
    asNeededCodeableConcept,
  )!!

  companion object {
    fun fromModel(model: ServiceRequest.AsNeeded): ServiceRequestAsNeededSurrogate = ServiceRequestAsNeededSurrogate(
      asNeededBoolean = model.asBoolean()?.value?.value,
      _asNeededBoolean = model.asBoolean()?.value?.toElement(),
      asNeededCodeableConcept = model.asCodeableConcept()?.value,
    )
  }
}
