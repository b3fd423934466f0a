/*
 * Converts RiskAssessment.Occurrence to and from the format by way of
 * RiskAssessmentOccurrenceSurrogate. The generated surrogate serializer handles the format, while
 * fromModel and toModel map between the model and that surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RiskAssessment
import dev.ohs.fhir.model.r5.surrogates.RiskAssessmentOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RiskAssessmentOccurrenceSerializer : KSerializer<RiskAssessment.Occurrence> {
  /**
   * Built lazily on first access.
   */
  internal val surrogateSerializer by lazy { RiskAssessmentOccurrenceSurrogate.serializer() }

  /**
   * Reuses the surrogate's layout under the serial name "Occurrence".
   */
  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RiskAssessment.Occurrence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RiskAssessment.Occurrence) {
    surrogateSerializer.serialize(encoder, RiskAssessmentOccurrenceSurrogate.fromModel(value))
  }
}
