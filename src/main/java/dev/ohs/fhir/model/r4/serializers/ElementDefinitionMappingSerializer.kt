/*
 * Converts ElementDefinition.Mapping to and from any serial format through
 * ElementDefinitionMappingSurrogate. Writing maps the model with fromModel and emits the
 * surrogate; reading decodes a surrogate with the generated serializer and converts it with
 * toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionMappingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionMappingSerializer : KSerializer<ElementDefinition.Mapping> {
  internal val surrogateSerializer: KSerializer<ElementDefinitionMappingSurrogate> by lazy {
    ElementDefinitionMappingSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's element layout under the serial name "Mapping", built on first access.
    SerialDescriptor("Mapping", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ElementDefinition.Mapping {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Mapping) {
    val surrogate = ElementDefinitionMappingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
