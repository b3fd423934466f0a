/*
 * Serializes Contract.Term.Asset by delegating to ContractTermAssetSurrogate. serialize converts
 * with fromModel and writes the surrogate; deserialize reads a surrogate and converts it with
 * toModel. Nothing here depends on the format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractTermAssetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermAssetSerializer : KSerializer<Contract.Term.Asset> {
  internal val surrogateSerializer: KSerializer<ContractTermAssetSurrogate> by lazy {
    ContractTermAssetSurrogate.serializer()
  }

  /**
   * Lazy, so the surrogate serializer is fetched only when the descriptor is first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Asset", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contract.Term.Asset {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Contract.Term.Asset) {
    val surrogate = ContractTermAssetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
