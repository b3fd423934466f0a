/*
 * Serializes Coverage.CostToBeneficiary.Value by converting it to
 * CoverageCostToBeneficiaryValueSurrogate and delegating to that surrogate's generated serializer,
 * then back with toModel. It has none of the JSON-only checks or reshaping that
 * CoverageCostToBeneficiarySerializer applies.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Coverage
import dev.ohs.fhir.model.r4b.surrogates.CoverageCostToBeneficiaryValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CoverageCostToBeneficiaryValueSerializer : KSerializer<Coverage.CostToBeneficiary.Value> {
  internal val surrogateSerializer: KSerializer<CoverageCostToBeneficiaryValueSurrogate> by lazy { CoverageCostToBeneficiaryValueSurrogate.serializer() }

  /**
   * Renamed "Value" while keeping the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Coverage.CostToBeneficiary.Value = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Any Encoder is accepted, and the surrogate serializer decides the output.
   */
  override fun serialize(encoder: Encoder, value: Coverage.CostToBeneficiary.Value) {
    surrogateSerializer.serialize(encoder, CoverageCostToBeneficiaryValueSurrogate.fromModel(value))
  }
}
