/*
 * Serializes ChargeItemDefinition by mapping it to and from ChargeItemDefinitionSurrogate.
 * Encoding goes fromModel, then surrogate serializer. Decoding goes surrogate serializer, then
 * toModel. No resourceType handling or JSON reshaping happens here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ChargeItemDefinition
import dev.ohs.fhir.model.r4.surrogates.ChargeItemDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemDefinitionSerializer : KSerializer<ChargeItemDefinition> {
  internal val surrogateSerializer: KSerializer<ChargeItemDefinitionSurrogate> by lazy {
    ChargeItemDefinitionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ChargeItemDefinition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ChargeItemDefinition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate is built in full before any output is written, so a failing fromModel leaves the
   * encoder untouched.
   */
  override fun serialize(encoder: Encoder, value: ChargeItemDefinition) {
    val surrogate = ChargeItemDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
