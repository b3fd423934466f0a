/*
 * Handles Coverage.CostToBeneficiary.Exception by converting it to
 * CoverageCostToBeneficiaryExceptionSurrogate for writing. For reading, it decodes that surrogate
 * and calls toModel. Unlike CoverageCostToBeneficiarySerializer, it does no FhirJsonTransformer
 * reshaping and accepts any encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Coverage
import dev.ohs.fhir.model.r4.surrogates.CoverageCostToBeneficiaryExceptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageCostToBeneficiaryExceptionSerializer : KSerializer<Coverage.CostToBeneficiary.Exception> {
  internal val surrogateSerializer: KSerializer<CoverageCostToBeneficiaryExceptionSurrogate> by lazy {
    CoverageCostToBeneficiaryExceptionSurrogate.serializer()
  }

  /**
   * Uses the serial name Exception over the surrogate descriptor's structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Exception", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Coverage.CostToBeneficiary.Exception {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Coverage.CostToBeneficiary.Exception) {
    val surrogate = CoverageCostToBeneficiaryExceptionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
