/*
 * Converts ImplementationGuide.Definition.Grouping to
 * ImplementationGuideDefinitionGroupingSurrogate for writing and back for reading. The surrogate's
 * generated serializer does the format-level work for any encoder or decoder.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideDefinitionGroupingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionGroupingSerializer : KSerializer<ImplementationGuide.Definition.Grouping> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionGroupingSurrogate> by lazy { ImplementationGuideDefinitionGroupingSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Grouping", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate is fully decoded, so a decode error stops before any
   * model value is built.
   */
  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Grouping = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Grouping) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionGroupingSurrogate.fromModel(value))
  }
}
