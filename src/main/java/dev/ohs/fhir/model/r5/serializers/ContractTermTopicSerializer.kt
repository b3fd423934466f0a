/*
 * Serializes Contract.Term.Topic through ContractTermTopicSurrogate, delegating field encoding to
 * the surrogate's generated serializer and converting with toModel and fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractTermTopicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermTopicSerializer : KSerializer<Contract.Term.Topic> {
  internal val surrogateSerializer by lazy { ContractTermTopicSurrogate.serializer() }

  /**
   * The serial name is Topic, and the element structure comes from the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Topic", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder, not only JSON.
   */
  override fun deserialize(decoder: Decoder): Contract.Term.Topic =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.Topic) {
    surrogateSerializer.serialize(encoder, ContractTermTopicSurrogate.fromModel(value))
  }
}
