/*
 * Converts ImplementationGuide.Definition to and from any kotlinx.serialization format by mapping
 * it through ImplementationGuideDefinitionSurrogate and that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionSerializer : KSerializer<ImplementationGuide.Definition> {
  /**
   * Lazy, so creating this object does not build the surrogate serializer; first use does.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionSurrogate> by lazy {
    ImplementationGuideDefinitionSurrogate.serializer()
  }

  /**
   * Surrogate's elements under the serial name "Definition".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Definition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition {
    // Fully delegated decoding, so any format the surrogate serializer supports works; toModel
    // then builds the model.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition) {
    val surrogate = ImplementationGuideDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
