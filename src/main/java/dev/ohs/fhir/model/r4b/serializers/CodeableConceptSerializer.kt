/*
 * Converts CodeableConcept to and from CodeableConceptSurrogate and lets the surrogate's generated
 * serializer read or write the fields; there is no JSON-specific handling, so any format works.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.surrogates.CodeableConceptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeableConceptSerializer : KSerializer<CodeableConcept> {
  internal val surrogateSerializer: KSerializer<CodeableConceptSurrogate> by lazy { CodeableConceptSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor for this type without changing its elements; created on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CodeableConcept", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CodeableConcept = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeableConcept) {
    surrogateSerializer.serialize(encoder, CodeableConceptSurrogate.fromModel(value))
  }
}
