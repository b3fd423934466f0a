/*
 * Serializes CompartmentDefinition by delegating to the generated serializer of
 * CompartmentDefinitionSurrogate, converting with fromModel before encoding and with toModel after
 * decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CompartmentDefinition
import dev.ohs.fhir.model.r4.surrogates.CompartmentDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompartmentDefinitionSerializer : KSerializer<CompartmentDefinition> {
  /**
   * Built on first use; both the descriptor and the two conversion methods go through this one
   * instance.
   */
  internal val surrogateSerializer: KSerializer<CompartmentDefinitionSurrogate> by lazy {
    CompartmentDefinitionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CompartmentDefinition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CompartmentDefinition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CompartmentDefinition) {
    val surrogate = CompartmentDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
