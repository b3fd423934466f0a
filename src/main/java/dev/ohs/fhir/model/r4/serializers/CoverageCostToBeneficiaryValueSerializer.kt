/*
 * Delegates Coverage.CostToBeneficiary.Value to CoverageCostToBeneficiaryValueSurrogate. fromModel
 * and toModel convert at each end, and the surrogate serializer does the work.
 * CoverageCostToBeneficiarySerializer lists value for FhirJsonTransformer on its own; this
 * serializer has no such step.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Coverage
import dev.ohs.fhir.model.r4.surrogates.CoverageCostToBeneficiaryValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageCostToBeneficiaryValueSerializer : KSerializer<Coverage.CostToBeneficiary.Value> {
  internal val surrogateSerializer: KSerializer<CoverageCostToBeneficiaryValueSurrogate> by lazy {
    CoverageCostToBeneficiaryValueSurrogate.serializer()
  }

  /**
   * Uses the serial name Value over the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Coverage.CostToBeneficiary.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Coverage.CostToBeneficiary.Value) {
    val surrogate = CoverageCostToBeneficiaryValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
