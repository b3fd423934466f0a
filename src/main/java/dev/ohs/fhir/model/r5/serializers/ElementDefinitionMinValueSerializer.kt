/*
 * Handles ElementDefinition.MinValue by converting it to ElementDefinitionMinValueSurrogate with
 * fromModel before encoding and back with toModel after decoding. Only the surrogate's generated
 * serializer touches the encoder or decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionMinValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionMinValueSerializer : KSerializer<ElementDefinition.MinValue> {
  internal val surrogateSerializer by lazy { ElementDefinitionMinValueSurrogate.serializer() }

  /**
   * Keeps the surrogate's structure but reports MinValue as the serial name, which is what
   * descriptor-based tooling sees.
   */
  override val descriptor by lazy { SerialDescriptor("MinValue", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.MinValue =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.MinValue) {
    surrogateSerializer.serialize(encoder, ElementDefinitionMinValueSurrogate.fromModel(value))
  }
}
