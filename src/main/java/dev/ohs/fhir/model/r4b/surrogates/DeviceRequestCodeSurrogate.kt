/*
 * Carries the choice-typed DeviceRequest.Code through kotlinx serialization as two nullable
 * fields, codeReference and codeCodeableConcept; fromModel fills them from the model and toModel
 * rebuilds the model from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DeviceRequest
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceRequestCodeSurrogate(
  @Serializable(with = ReferenceSerializer::class) var codeReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var codeCodeableConcept: CodeableConcept? = null,
) {
  /**
   * The !! throws NullPointerException whenever DeviceRequest.Code.from returns null for this pair
   * of fields.
   */
  fun toModel(): DeviceRequest.Code = DeviceRequest.Code.from(codeReference, codeCodeableConcept)!!

  companion object {
    /**
     * When an as-call returns null, its field stays null.
     */
    fun fromModel(model: DeviceRequest.Code): DeviceRequestCodeSurrogate =
      DeviceRequestCodeSurrogate(codeReference = model.asReference()?.value, codeCodeableConcept = model.asCodeableConcept()?.value)
  }
}
