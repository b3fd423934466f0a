/*
 * Converts ImplementationGuide.Definition.Parameter to and from any kotlinx.serialization format
 * by mapping it through ImplementationGuideDefinitionParameterSurrogate and that surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.surrogates.ImplementationGuideDefinitionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDefinitionParameterSerializer : KSerializer<ImplementationGuide.Definition.Parameter> {
  /**
   * Lazy, so the surrogate serializer is built on first use by the descriptor, deserialize or
   * serialize, not when this object is created.
   */
  internal val surrogateSerializer: KSerializer<ImplementationGuideDefinitionParameterSurrogate> by lazy {
    ImplementationGuideDefinitionParameterSurrogate.serializer()
  }

  /**
   * Same elements as the surrogate descriptor, with the serial name "Parameter".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Parameter", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImplementationGuide.Definition.Parameter {
    // Decoding is fully delegated; toModel then builds the model value from the decoded surrogate.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImplementationGuide.Definition.Parameter) {
    val surrogate = ImplementationGuideDefinitionParameterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
