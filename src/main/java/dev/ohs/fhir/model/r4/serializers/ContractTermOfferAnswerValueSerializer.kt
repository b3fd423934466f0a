/*
 * Delegates Contract.Term.Offer.Answer.Value to ContractTermOfferAnswerValueSurrogate. On write it
 * calls fromModel and then the surrogate serializer; on read it calls the surrogate serializer and
 * then toModel. It does no JSON reshaping itself; ContractTermOfferAnswerSerializer separately
 * passes the value property name to FhirJsonTransformer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractTermOfferAnswerValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermOfferAnswerValueSerializer : KSerializer<Contract.Term.Offer.Answer.Value> {
  internal val surrogateSerializer: KSerializer<ContractTermOfferAnswerValueSurrogate> by lazy {
    ContractTermOfferAnswerValueSurrogate.serializer()
  }

  /**
   * Uses the serial name Value over the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contract.Term.Offer.Answer.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Contract.Term.Offer.Answer.Value) {
    val surrogate = ContractTermOfferAnswerValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
