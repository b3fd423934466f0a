/*
 * Serializes TestReport.Teardown by round-tripping it through TestReportTeardownSurrogate, whose
 * generated serializer defines the encoded form.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.surrogates.TestReportTeardownSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTeardownSerializer : KSerializer<TestReport.Teardown> {
  internal val surrogateSerializer by lazy { TestReportTeardownSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Teardown", surrogateSerializer.descriptor) }

  /**
   * Nothing is decoded directly into the Teardown model; the decoder produces a surrogate, and
   * toModel converts it afterward.
   */
  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Teardown) =
    surrogateSerializer.serialize(encoder, TestReportTeardownSurrogate.fromModel(value))
}
