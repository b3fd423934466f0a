/*
 * Handles ElementDefinition.DefaultValue by converting it to and from
 * ElementDefinitionDefaultValueSurrogate. The surrogate's generated serializer reads and writes
 * the actual data, so the model type never touches the encoder directly.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionDefaultValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ElementDefinitionDefaultValueSerializer :
  KSerializer<ElementDefinition.DefaultValue> {
  internal val surrogateSerializer by lazy { ElementDefinitionDefaultValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DefaultValue", surrogateSerializer.descriptor)
  }

  /**
   * Decoding reads a complete surrogate and then calls toModel on it.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.DefaultValue {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Encoding builds the surrogate with fromModel and writes it with the same lazily created
   * surrogate serializer used for decoding.
   */
  override fun serialize(encoder: Encoder, value: ElementDefinition.DefaultValue) {
    val surrogate = ElementDefinitionDefaultValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
