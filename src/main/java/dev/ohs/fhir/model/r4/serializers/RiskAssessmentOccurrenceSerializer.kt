/*
 * Serializes RiskAssessment.Occurrence by mapping it to a surrogate and delegating to the
 * surrogate's generated serializer. The reverse path decodes the surrogate and maps it back with
 * toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RiskAssessment
import dev.ohs.fhir.model.r4.surrogates.RiskAssessmentOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskAssessmentOccurrenceSerializer : KSerializer<RiskAssessment.Occurrence> {
  internal val surrogateSerializer: KSerializer<RiskAssessmentOccurrenceSurrogate> by lazy {
    RiskAssessmentOccurrenceSurrogate.serializer()
  }

  /**
   * The serial name "Occurrence" is not qualified by the parent type;
   * ServiceRequestOccurrenceSerializer's descriptor uses the same name.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Occurrence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): RiskAssessment.Occurrence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: RiskAssessment.Occurrence) {
    val surrogate = RiskAssessmentOccurrenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
