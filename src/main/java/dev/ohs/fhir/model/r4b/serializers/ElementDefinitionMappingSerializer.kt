/*
 * Serializes ElementDefinition.Mapping in any format through ElementDefinitionMappingSurrogate,
 * using fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.surrogates.ElementDefinitionMappingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionMappingSerializer : KSerializer<ElementDefinition.Mapping> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionMappingSurrogate> by lazy { ElementDefinitionMappingSurrogate.serializer() }

  /**
   * Structure is taken from the surrogate descriptor and only the serial name changes to
   * "Mapping"; it is computed on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Mapping", surrogateSerializer.descriptor) }

  /**
   * The decoder is passed straight to the surrogate serializer, so no JSON-specific handling
   * happens at this level.
   */
  override fun deserialize(decoder: Decoder): ElementDefinition.Mapping = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ElementDefinition.Mapping) {
    surrogateSerializer.serialize(encoder, ElementDefinitionMappingSurrogate.fromModel(value))
  }
}
