/*
 * Serializes Contract.Term.Offer by delegating to ContractTermOfferSurrogate. Its generated
 * serializer reads or writes the fields, and toModel or fromModel converts between surrogate and
 * model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractTermOfferSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermOfferSerializer : KSerializer<Contract.Term.Offer> {
  /**
   * Created on first use by the lazy delegate, which by default synchronizes that first access.
   */
  internal val surrogateSerializer by lazy { ContractTermOfferSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Offer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.Offer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.Offer) {
    surrogateSerializer.serialize(encoder, ContractTermOfferSurrogate.fromModel(value))
  }
}
