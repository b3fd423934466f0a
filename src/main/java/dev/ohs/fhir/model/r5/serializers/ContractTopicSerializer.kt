/*
 * Converts Contract.Topic to and from ContractTopicSurrogate, so the surrogate's generated
 * serializer defines the encoded form.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractTopicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTopicSerializer : KSerializer<Contract.Topic> {
  internal val surrogateSerializer by lazy { ContractTopicSurrogate.serializer() }

  /**
   * A renamed copy of the surrogate's descriptor, with the serial name Topic.
   */
  override val descriptor by lazy { SerialDescriptor("Topic", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Topic =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate, which is then written with the caller's encoder.
   */
  override fun serialize(encoder: Encoder, value: Contract.Topic) {
    surrogateSerializer.serialize(encoder, ContractTopicSurrogate.fromModel(value))
  }
}
