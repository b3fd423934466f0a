/*
 * Maps Contract.Term.Offer to ContractTermOfferSurrogate for writing and back again for reading,
 * leaving the wire format to the surrogate's serializer. No FhirJsonTransformer step is applied at
 * this level.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractTermOfferSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermOfferSerializer : KSerializer<Contract.Term.Offer> {
  internal val surrogateSerializer: KSerializer<ContractTermOfferSurrogate> by lazy {
    ContractTermOfferSurrogate.serializer()
  }

  /**
   * Lazy, so the descriptor is built from the surrogate serializer on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Offer", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contract.Term.Offer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Contract.Term.Offer) {
    val surrogate = ContractTermOfferSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
