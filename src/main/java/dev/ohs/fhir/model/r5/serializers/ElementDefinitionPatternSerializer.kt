/*
 * Routes ElementDefinition.Pattern through ElementDefinitionPatternSurrogate in both directions.
 * The surrogate's serializer does the format work, and fromModel and toModel carry values across,
 * so this object holds no state beyond the lazy serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionPatternSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionPatternSerializer : KSerializer<ElementDefinition.Pattern> {
  internal val surrogateSerializer by lazy { ElementDefinitionPatternSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Pattern", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Pattern =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Encoding always produces a surrogate first; a model value that fromModel cannot convert fails
   * before anything is written.
   */
  override fun serialize(encoder: Encoder, value: ElementDefinition.Pattern) {
    surrogateSerializer.serialize(encoder, ElementDefinitionPatternSurrogate.fromModel(value))
  }
}
