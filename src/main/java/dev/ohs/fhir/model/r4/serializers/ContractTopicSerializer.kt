/*
 * Delegates Contract.Topic to ContractTopicSurrogate, whose generated serializer reads and writes
 * the data. fromModel and toModel convert at the boundaries. The encoder and decoder are used as
 * given, with no JSON-only check.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractTopicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTopicSerializer : KSerializer<Contract.Topic> {
  internal val surrogateSerializer: KSerializer<ContractTopicSurrogate> by lazy {
    ContractTopicSurrogate.serializer()
  }

  /**
   * The serial name Topic wraps the ContractTopicSurrogate structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Topic", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contract.Topic {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Contract.Topic) {
    val surrogate = ContractTopicSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
