/*
 * Serializes ImplementationGuide.Definition by converting it to
 * ImplementationGuideDefinitionSurrogate and back. All encoding and decoding, in any format, is
 * left to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionSerializer : KSerializer<ImplementationGuide.Definition> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionSurrogate> by lazy { ImplementationGuideDefinitionSurrogate.serializer() }

  /**
   * A lazy wrapper that gives the surrogate's layout the name Definition.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Definition", surrogateSerializer.descriptor) }

  /**
   * Decoding reads the complete surrogate first and only then builds the model with toModel.
   */
  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionSurrogate.fromModel(value))
  }
}
