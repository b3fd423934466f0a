/*
 * Serializes Coverage.CostToBeneficiary.Exception through
 * CoverageCostToBeneficiaryExceptionSurrogate. Decoding reads the surrogate and calls toModel, and
 * encoding calls fromModel and writes the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.surrogates.CoverageCostToBeneficiaryExceptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageCostToBeneficiaryExceptionSerializer : KSerializer<Coverage.CostToBeneficiary.Exception> {
  /**
   * Lazy, so the surrogate serializer is fetched on the first call to any member that needs it.
   */
  internal val surrogateSerializer by lazy { CoverageCostToBeneficiaryExceptionSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements under the serial name Exception.
   */
  override val descriptor by lazy { SerialDescriptor("Exception", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Coverage.CostToBeneficiary.Exception =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Coverage.CostToBeneficiary.Exception) {
    surrogateSerializer.serialize(encoder, CoverageCostToBeneficiaryExceptionSurrogate.fromModel(value))
  }
}
