/*
 * Serializes TestReport.Participant by delegating to its surrogate. The surrogate is decoded and
 * then converted with toModel, or built with fromModel and then encoded.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.surrogates.TestReportParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportParticipantSerializer : KSerializer<TestReport.Participant> {
  internal val surrogateSerializer by lazy { TestReportParticipantSurrogate.serializer() }

  /**
   * Serial name "Participant", with elements taken from the surrogate's descriptor. It is created
   * on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Participant) {
    surrogateSerializer.serialize(encoder, TestReportParticipantSurrogate.fromModel(value))
  }
}
