/*
 * Converts ValueSet.Compose.Include.Concept through ValueSetComposeIncludeConceptSurrogate:
 * deserialize decodes the surrogate then calls toModel, and serialize calls fromModel then encodes
 * the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.surrogates.ValueSetComposeIncludeConceptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeConceptSerializer : KSerializer<ValueSet.Compose.Include.Concept> {
  internal val surrogateSerializer: KSerializer<ValueSetComposeIncludeConceptSurrogate> by lazy {
    ValueSetComposeIncludeConceptSurrogate.serializer()
  }

  /**
   * Gives the surrogate's element layout the serial name "Concept". Like surrogateSerializer, it
   * is computed only on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Concept", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include.Concept {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Compose.Include.Concept) {
    val surrogate = ValueSetComposeIncludeConceptSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
