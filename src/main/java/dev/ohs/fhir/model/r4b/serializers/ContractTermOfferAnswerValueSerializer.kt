/*
 * Serializes Contract.Term.Offer.Answer.Value by delegating to
 * ContractTermOfferAnswerValueSurrogate's generated serializer, converting with fromModel on write
 * and toModel on read. It has no JSON-specific step, so formats other than JSON can use it too.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractTermOfferAnswerValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermOfferAnswerValueSerializer : KSerializer<Contract.Term.Offer.Answer.Value> {
  internal val surrogateSerializer: KSerializer<ContractTermOfferAnswerValueSurrogate> by lazy { ContractTermOfferAnswerValueSurrogate.serializer() }

  /**
   * The name "Value" replaces the surrogate's name, while the elements still come from the
   * surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.Offer.Answer.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.Offer.Answer.Value) {
    surrogateSerializer.serialize(encoder, ContractTermOfferAnswerValueSurrogate.fromModel(value))
  }
}
