/*
 * Serializes RiskAssessment.Occurrence through its surrogate: fromModel before encoding, toModel
 * after decoding, with the generated serializer doing the field work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RiskAssessment
import dev.ohs.fhir.model.r4b.surrogates.RiskAssessmentOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskAssessmentOccurrenceSerializer : KSerializer<RiskAssessment.Occurrence> {
  /**
   * Fetched lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<RiskAssessmentOccurrenceSurrogate> by lazy { RiskAssessmentOccurrenceSurrogate.serializer() }

  /**
   * The serial name "Occurrence" is also used by ServiceRequestOccurrenceSerializer, so
   * descriptors from the two cannot be told apart by name alone.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  /**
   * Decode the surrogate, then convert it to the model.
   */
  override fun deserialize(decoder: Decoder): RiskAssessment.Occurrence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RiskAssessment.Occurrence) {
    surrogateSerializer.serialize(encoder, RiskAssessmentOccurrenceSurrogate.fromModel(value))
  }
}
