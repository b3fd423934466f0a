/*
 * Serializes Contract.Term.Asset by round-tripping it through ContractTermAssetSurrogate. Nothing
 * about the format is inspected, so the encoder or decoder reaches the surrogate serializer as
 * given.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractTermAssetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermAssetSerializer : KSerializer<Contract.Term.Asset> {
  internal val surrogateSerializer by lazy { ContractTermAssetSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Asset", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded first, and toModel then builds the model value from it.
   */
  override fun deserialize(decoder: Decoder): Contract.Term.Asset =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.Asset) {
    surrogateSerializer.serialize(encoder, ContractTermAssetSurrogate.fromModel(value))
  }
}
