/*
 * Maps ImplementationGuide.Definition.Parameter to ImplementationGuideDefinitionParameterSurrogate
 * and back, delegating encoding and decoding to the surrogate's generated serializer without any
 * JSON-specific handling.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideDefinitionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionParameterSerializer : KSerializer<ImplementationGuide.Definition.Parameter> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionParameterSurrogate> by lazy { ImplementationGuideDefinitionParameterSurrogate.serializer() }

  /**
   * Built lazily, renaming the surrogate's descriptor to Parameter.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Parameter", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Parameter = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Any exception from fromModel propagates before the encoder receives anything, since conversion
   * happens before the serializer call.
   */
  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Parameter) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDefinitionParameterSurrogate.fromModel(value))
  }
}
