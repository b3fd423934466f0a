/*
 * Handles ElementDefinition.Pattern by round-tripping it through
 * ElementDefinitionPatternSurrogate: fromModel before writing, toModel after reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionPatternSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionPatternSerializer : KSerializer<ElementDefinition.Pattern> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionPatternSurrogate> by lazy { ElementDefinitionPatternSurrogate.serializer() }

  /**
   * Copies the surrogate's layout under the serial name "Pattern"; the surrogate serializer is
   * created lazily when this is first read.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Pattern", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Pattern = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Works with any Encoder, since the serializer only delegates and does no JSON rewriting.
   */
  override fun serialize(encoder: Encoder, value: ElementDefinition.Pattern) {
    surrogateSerializer.serialize(encoder, ElementDefinitionPatternSurrogate.fromModel(value))
  }
}
