/*
 * Delegates CodeSystem.Concept.Property.Value to its surrogate's generated serializer and does no
 * JSON reshaping of its own; in this document the transformer step for the "value" key sits in
 * CodeSystemConceptPropertySerializer, which works on the enclosing property object.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CodeSystem
import dev.ohs.fhir.model.r4b.surrogates.CodeSystemConceptPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemConceptPropertyValueSerializer : KSerializer<CodeSystem.Concept.Property.Value> {
  internal val surrogateSerializer: KSerializer<CodeSystemConceptPropertyValueSurrogate> by lazy { CodeSystemConceptPropertyValueSurrogate.serializer() }

  /**
   * Built on first access, with the surrogate's layout under a new serial name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CodeSystem.Concept.Property.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeSystem.Concept.Property.Value) {
    surrogateSerializer.serialize(encoder, CodeSystemConceptPropertyValueSurrogate.fromModel(value))
  }
}
