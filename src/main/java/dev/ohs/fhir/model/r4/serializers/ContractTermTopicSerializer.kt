/*
 * Serializes Contract.Term.Topic by delegating to ContractTermTopicSurrogate, converting with
 * fromModel on write and toModel on read. ContractTermSerializer passes topic to
 * FhirJsonTransformer on its own; this serializer adds no such step.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractTermTopicSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermTopicSerializer : KSerializer<Contract.Term.Topic> {
  internal val surrogateSerializer: KSerializer<ContractTermTopicSurrogate> by lazy {
    ContractTermTopicSurrogate.serializer()
  }

  /**
   * Uses the serial name Topic, which ContractTopicSerializer also uses.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Topic", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contract.Term.Topic {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Contract.Term.Topic) {
    val surrogate = ContractTermTopicSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
