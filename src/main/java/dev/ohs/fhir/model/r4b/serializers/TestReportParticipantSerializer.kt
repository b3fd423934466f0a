/*
 * Lets TestReport.Participant be serialized by delegating to TestReportParticipantSurrogate.
 * serialize passes fromModel(value) to the surrogate's serializer, and deserialize passes that
 * serializer's output through toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.surrogates.TestReportParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportParticipantSerializer : KSerializer<TestReport.Participant> {
  internal val surrogateSerializer: KSerializer<TestReportParticipantSurrogate> by lazy { TestReportParticipantSurrogate.serializer() }

  /**
   * A renamed copy of the surrogate's descriptor, whose lazy block also initializes
   * surrogateSerializer on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Participant = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Participant) {
    surrogateSerializer.serialize(encoder, TestReportParticipantSurrogate.fromModel(value))
  }
}
