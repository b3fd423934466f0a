/*
 * Carries the ServiceRequest asNeeded choice as flat serializable fields, either a boolean value
 * with its separate element part or a CodeableConcept, and converts them to and from the model
 * type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceRequestAsNeededSurrogate(
  var asNeededBoolean: Boolean? = null,
  var _asNeededBoolean: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var asNeededCodeableConcept: CodeableConcept? = null
) {
  /**
   * Recombines the boolean value and its element into one Boolean; the non-null assertion throws
   * if from returns null.
   */
  fun toModel(): ServiceRequest.AsNeeded {
    return ServiceRequest.AsNeeded.from(
      asNeededBoolean = dev.ohs.fhir.model.r5.Boolean.of(
        value = asNeededBoolean,
        element = _asNeededBoolean
      ),
      asNeededCodeableConcept = asNeededCodeableConcept
    )!!
  }

  companion object {
    /**
     * Splits a boolean choice into value and element fields, while the fields of the choice not
     * taken stay null.
     */
    fun fromModel(model: ServiceRequest.AsNeeded): ServiceRequestAsNeededSurrogate {
      return ServiceRequestAsNeededSurrogate(
        asNeededBoolean = model.asBoolean()?.value?.value,
        _asNeededBoolean = model.asBoolean()?.value?.toElement(),
        asNeededCodeableConcept = model.asCodeableConcept()?.value
      )
    }
  }
}
