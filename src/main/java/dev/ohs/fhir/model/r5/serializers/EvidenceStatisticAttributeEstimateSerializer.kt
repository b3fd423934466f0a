/*
 * Maps Evidence.Statistic.AttributeEstimate to EvidenceStatisticAttributeEstimateSurrogate with
 * fromModel before writing. After reading it calls toModel on the decoded surrogate. The
 * surrogate's generated serializer does all of the format work, so this object has no state of its
 * own.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.surrogates.EvidenceStatisticAttributeEstimateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceStatisticAttributeEstimateSerializer : KSerializer<Evidence.Statistic.AttributeEstimate> {
  internal val surrogateSerializer by lazy { EvidenceStatisticAttributeEstimateSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "AttributeEstimate" while keeping its element list
   * unchanged.
   */
  override val descriptor by lazy { SerialDescriptor("AttributeEstimate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Evidence.Statistic.AttributeEstimate =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.Statistic.AttributeEstimate) {
    surrogateSerializer.serialize(encoder, EvidenceStatisticAttributeEstimateSurrogate.fromModel(value))
  }
}
