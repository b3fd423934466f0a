/*
 * Maps Contract.Term.Asset.Context through ContractTermAssetContextSurrogate in both directions:
 * decoding builds the surrogate and calls toModel, and encoding calls fromModel and hands the
 * surrogate to its serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractTermAssetContextSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractTermAssetContextSerializer : KSerializer<Contract.Term.Asset.Context> {
  /**
   * Lazy, so the surrogate serializer is only looked up when the descriptor or a conversion is
   * first needed.
   */
  internal val surrogateSerializer by lazy { ContractTermAssetContextSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Context", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Term.Asset.Context =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Term.Asset.Context) {
    surrogateSerializer.serialize(encoder, ContractTermAssetContextSurrogate.fromModel(value))
  }
}
