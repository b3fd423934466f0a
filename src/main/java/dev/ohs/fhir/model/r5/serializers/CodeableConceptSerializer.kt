/*
 * Serializes CodeableConcept through its surrogate, converting with fromModel and toModel and
 * leaving all field handling to the surrogate serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.surrogates.CodeableConceptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeableConceptSerializer : KSerializer<CodeableConcept> {
  /**
   * Looked up on first use.
   */
  internal val surrogateSerializer by lazy { CodeableConceptSurrogate.serializer() }

  /**
   * Surrogate descriptor renamed CodeableConcept.
   */
  override val descriptor by lazy { SerialDescriptor("CodeableConcept", surrogateSerializer.descriptor) }

  /**
   * No JSON cast is made, so any decoder format the surrogate serializer supports is accepted.
   */
  override fun deserialize(decoder: Decoder): CodeableConcept =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeableConcept) {
    surrogateSerializer.serialize(encoder, CodeableConceptSurrogate.fromModel(value))
  }
}
