/*
 * Converts ElementDefinition.MinValue to and from any serial format through
 * ElementDefinitionMinValueSurrogate. Encoding maps the model with fromModel and writes the
 * surrogate; decoding reads the surrogate with its generated serializer and calls toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionMinValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionMinValueSerializer : KSerializer<ElementDefinition.MinValue> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionMinValueSurrogate> by lazy {
    ElementDefinitionMinValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Built lazily from surrogateSerializer, which it renames to "MinValue" without changing its
    // elements.
    SerialDescriptor("MinValue", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.MinValue {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.MinValue) {
    val surrogate = ElementDefinitionMinValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
