/*
 * Serializes Contract.Term.Asset.ValuedItem.Entity through
 * ContractTermAssetValuedItemEntitySurrogate, with the surrogate's generated serializer doing the
 * field-level work in both directions.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractTermAssetValuedItemEntitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermAssetValuedItemEntitySerializer : KSerializer<Contract.Term.Asset.ValuedItem.Entity> {
  internal val surrogateSerializer by lazy { ContractTermAssetValuedItemEntitySurrogate.serializer() }

  /**
   * The serial name Entity wraps the surrogate's descriptor, so element names and kinds are those
   * of the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Entity", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.Asset.ValuedItem.Entity =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * If fromModel throws, nothing has been written to the encoder yet.
   */
  override fun serialize(encoder: Encoder, value: Contract.Term.Asset.ValuedItem.Entity) {
    surrogateSerializer.serialize(encoder, ContractTermAssetValuedItemEntitySurrogate.fromModel(value))
  }
}
