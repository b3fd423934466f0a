/*
 * Serializes Coverage.CostToBeneficiary.Value by delegating to
 * CoverageCostToBeneficiaryValueSurrogate's generated serializer, converting with toModel after
 * decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.surrogates.CoverageCostToBeneficiaryValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageCostToBeneficiaryValueSerializer : KSerializer<Coverage.CostToBeneficiary.Value> {
  internal val surrogateSerializer by lazy { CoverageCostToBeneficiaryValueSurrogate.serializer() }

  /**
   * Serial name Value over the surrogate's descriptor, built lazily on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * There is no JSON-specific handling, so the decoder passes straight to the surrogate serializer
   * and any format it supports works.
   */
  override fun deserialize(decoder: Decoder): Coverage.CostToBeneficiary.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Coverage.CostToBeneficiary.Value) {
    surrogateSerializer.serialize(encoder, CoverageCostToBeneficiaryValueSurrogate.fromModel(value))
  }
}
