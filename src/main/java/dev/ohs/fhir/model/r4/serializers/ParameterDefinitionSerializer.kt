/*
 * Serializes ParameterDefinition through its surrogate. fromModel converts on output and toModel
 * converts on input, around the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ParameterDefinition
import dev.ohs.fhir.model.r4.surrogates.ParameterDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParameterDefinitionSerializer : KSerializer<ParameterDefinition> {
  /**
   * Obtained lazily, then shared.
   */
  internal val surrogateSerializer: KSerializer<ParameterDefinitionSurrogate> by lazy {
    ParameterDefinitionSurrogate.serializer()
  }

  /**
   * Reports "ParameterDefinition" as its serial name, with the surrogate's layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ParameterDefinition", surrogateSerializer.descriptor)
  }

  /**
   * No format restriction applies, and decoding and conversion errors propagate.
   */
  override fun deserialize(decoder: Decoder): ParameterDefinition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Nothing is encoded if fromModel fails.
   */
  override fun serialize(encoder: Encoder, value: ParameterDefinition) {
    val surrogate = ParameterDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
