/*
 * Converts ImplementationGuide.Definition.Grouping to and from any kotlinx.serialization format by
 * mapping it through ImplementationGuideDefinitionGroupingSurrogate, whose generated serializer
 * does all field encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideDefinitionGroupingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionGroupingSerializer : KSerializer<ImplementationGuide.Definition.Grouping> {
  /**
   * Held behind lazy, so creating this object does not build the surrogate serializer; the first
   * access to it or to the descriptor does.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionGroupingSurrogate> by lazy {
    ImplementationGuideDefinitionGroupingSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's element layout under the serial name "Grouping".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Grouping", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Grouping {
    // No JSON check here, so any format the surrogate serializer handles is accepted.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Grouping) {
    val surrogate = ImplementationGuideDefinitionGroupingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
