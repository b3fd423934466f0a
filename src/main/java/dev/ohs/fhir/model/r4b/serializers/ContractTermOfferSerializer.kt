/*
 * Serializes Contract.Term.Offer by wrapping the generated ContractTermOfferSurrogate serializer.
 * The descriptor, reads and writes all come from the surrogate, with fromModel and toModel
 * converting at the boundary.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractTermOfferSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermOfferSerializer : KSerializer<Contract.Term.Offer> {
  internal val surrogateSerializer: KSerializer<ContractTermOfferSurrogate> by lazy { ContractTermOfferSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Offer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.Offer = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Plain delegation: any format works, and no properties are reshaped.
   */
  override fun serialize(encoder: Encoder, value: Contract.Term.Offer) {
    surrogateSerializer.serialize(encoder, ContractTermOfferSurrogate.fromModel(value))
  }
}
