/*
 * Carries the DeviceRequest.Code choice, a Reference or a CodeableConcept, as two nullable
 * properties. toModel passes both to DeviceRequest.Code.from, and fromModel fills each from the
 * matching as* accessor.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DeviceRequest
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceRequestCodeSurrogate(
  @Serializable(with = ReferenceSerializer::class)
  var codeReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var codeCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Code.from decides the alternative from both properties; a null result makes the !! throw
   * NullPointerException.
   */
  fun toModel(): DeviceRequest.Code =
    DeviceRequest.Code.from(
      codeReference,
      codeCodeableConcept,
    )!!

  companion object {
    fun fromModel(model: DeviceRequest.Code): DeviceRequestCodeSurrogate =
      DeviceRequestCodeSurrogate(
        codeReference = model.asReference()?.value,
        codeCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
