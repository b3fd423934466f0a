/*
 * Serializes ImplementationGuide.Definition.Parameter through
 * ImplementationGuideDefinitionParameterSurrogate: fromModel before encoding, toModel after
 * decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideDefinitionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionParameterSerializer : KSerializer<ImplementationGuide.Definition.Parameter> {
  internal val surrogateSerializer by lazy { ImplementationGuideDefinitionParameterSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Parameter", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded in full first. Conversion to the model happens only after decoding
   * succeeds.
   */
  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Parameter =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Parameter) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionParameterSurrogate.fromModel(value))
  }
}
