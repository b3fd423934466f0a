/*
 * Encodes and decodes ElementDefinition.Base through ElementDefinitionBaseSurrogate. The
 * surrogate's generated serializer does the actual format work, while this object only converts
 * between model and surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionBaseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionBaseSerializer : KSerializer<ElementDefinition.Base> {
  internal val surrogateSerializer by lazy { ElementDefinitionBaseSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Base", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Base {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  /**
   * The model is first turned into a surrogate with fromModel, and the surrogate serializer then
   * writes that surrogate.
   */
  override fun serialize(encoder: Encoder, value: ElementDefinition.Base) {
    surrogateSerializer.serialize(encoder, ElementDefinitionBaseSurrogate.fromModel(value))
  }
}
