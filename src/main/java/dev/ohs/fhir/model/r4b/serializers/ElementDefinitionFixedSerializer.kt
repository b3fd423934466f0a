/*
 * Serializes ElementDefinition.Fixed by converting it to ElementDefinitionFixedSurrogate with
 * fromModel before writing and back with toModel after reading. The surrogate's generated
 * serializer defines the encoded layout.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionFixedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ElementDefinitionFixedSerializer : KSerializer<ElementDefinition.Fixed> {
  internal val surrogateSerializer by lazy { ElementDefinitionFixedSurrogate.serializer() }

  /**
   * Keeps the surrogate descriptor's elements but names the type Fixed. It is evaluated lazily, so
   * reading it creates the surrogate serializer first.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Fixed", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Fixed {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Fixed) {
    val surrogate = ElementDefinitionFixedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
