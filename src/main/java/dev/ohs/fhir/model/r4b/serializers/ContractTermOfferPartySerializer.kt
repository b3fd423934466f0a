/*
 * Lets Contract.Term.Offer.Party be serialized in any format. The model is turned into
 * ContractTermOfferPartySurrogate and written by that surrogate's generated serializer, and
 * reading reverses the steps with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractTermOfferPartySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermOfferPartySerializer : KSerializer<Contract.Term.Offer.Party> {
  internal val surrogateSerializer: KSerializer<ContractTermOfferPartySurrogate> by lazy { ContractTermOfferPartySurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Party", surrogateSerializer.descriptor) }

  /**
   * No validation happens here; any checks belong to the surrogate serializer or toModel.
   */
  override fun deserialize(decoder: Decoder): Contract.Term.Offer.Party = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.Offer.Party) {
    surrogateSerializer.serialize(encoder, ContractTermOfferPartySurrogate.fromModel(value))
  }
}
