/*
 * Bridges TestReport.Participant to its surrogate, so the wire format is exactly what the
 * surrogate's generated serializer produces.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.surrogates.TestReportParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportParticipantSerializer : KSerializer<TestReport.Participant> {
  /**
   * Resolved once, on first access, and then shared by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer by lazy { TestReportParticipantSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Participant) =
    surrogateSerializer.serialize(encoder, TestReportParticipantSurrogate.fromModel(value))
}
