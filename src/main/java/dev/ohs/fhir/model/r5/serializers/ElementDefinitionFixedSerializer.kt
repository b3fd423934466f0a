/*
 * Serializes ElementDefinition.Fixed through ElementDefinitionFixedSurrogate. fromModel runs
 * before encoding and toModel after decoding, so the model type itself never meets the encoder or
 * decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionFixedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionFixedSerializer : KSerializer<ElementDefinition.Fixed> {
  internal val surrogateSerializer by lazy { ElementDefinitionFixedSurrogate.serializer() }

  /**
   * The serial name Fixed wraps the surrogate descriptor, so element names and kinds come from the
   * surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Fixed", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Fixed =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Fixed) {
    surrogateSerializer.serialize(encoder, ElementDefinitionFixedSurrogate.fromModel(value))
  }
}
