/*
 * Bridges ElementDefinition.Mapping and ElementDefinitionMappingSurrogate for kotlinx
 * serialization: the surrogate's generated serializer handles the wire format, and the two
 * conversion calls move data between surrogate and model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionMappingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionMappingSerializer : KSerializer<ElementDefinition.Mapping> {
  internal val surrogateSerializer by lazy { ElementDefinitionMappingSurrogate.serializer() }

  /**
   * Evaluated lazily and tied to surrogateSerializer, so the first read of either one creates the
   * surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Mapping", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Mapping =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Mapping) {
    surrogateSerializer.serialize(encoder, ElementDefinitionMappingSurrogate.fromModel(value))
  }
}
