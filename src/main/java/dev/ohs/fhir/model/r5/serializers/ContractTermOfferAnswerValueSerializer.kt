/*
 * Serializes Contract.Term.Offer.Answer.Value by plain delegation to
 * ContractTermOfferAnswerValueSurrogate's serializer, with toModel on the way in and fromModel on
 * the way out. No key handling happens here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractTermOfferAnswerValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermOfferAnswerValueSerializer : KSerializer<Contract.Term.Offer.Answer.Value> {
  internal val surrogateSerializer by lazy { ContractTermOfferAnswerValueSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the serial name Value, keeping its elements as they
   * are.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.Offer.Answer.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.Offer.Answer.Value) {
    surrogateSerializer.serialize(encoder, ContractTermOfferAnswerValueSurrogate.fromModel(value))
  }
}
