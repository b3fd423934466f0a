/*
 * Converts Coverage.CostToBeneficiary.Exception through
 * CoverageCostToBeneficiaryExceptionSurrogate. Unlike CoverageCostToBeneficiarySerializer, it does
 * no JSON reshaping and accepts any Encoder or Decoder, passing them straight to the surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Coverage
import dev.ohs.fhir.model.r4b.surrogates.CoverageCostToBeneficiaryExceptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageCostToBeneficiaryExceptionSerializer : KSerializer<Coverage.CostToBeneficiary.Exception> {
  /**
   * Held lazily, so the generated serializer is looked up once, when first needed.
   */
  internal val surrogateSerializer: KSerializer<CoverageCostToBeneficiaryExceptionSurrogate> by lazy { CoverageCostToBeneficiaryExceptionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Exception", surrogateSerializer.descriptor) }

  /**
   * Decoding fully completes in the surrogate serializer before toModel builds the model.
   */
  override fun deserialize(decoder: Decoder): Coverage.CostToBeneficiary.Exception = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Coverage.CostToBeneficiary.Exception) {
    surrogateSerializer.serialize(encoder, CoverageCostToBeneficiaryExceptionSurrogate.fromModel(value))
  }
}
