/*
 * Converts ElementDefinition.Pattern to and from any serial format via
 * ElementDefinitionPatternSurrogate. Writing goes through fromModel and then the generated
 * surrogate serializer; reading goes through that serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionPatternSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionPatternSerializer : KSerializer<ElementDefinition.Pattern> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionPatternSurrogate> by lazy {
    ElementDefinitionPatternSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Serial name "Pattern" over the surrogate's elements, so the encoded shape is the
    // surrogate's.
    SerialDescriptor("Pattern", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Pattern {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Pattern) {
    val surrogate = ElementDefinitionPatternSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
