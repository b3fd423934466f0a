/*
 * Translates TestReport.Teardown to and from TestReportTeardownSurrogate and lets that surrogate's
 * serializer handle the encoding. A single lazily created instance serves both directions and the
 * descriptor.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.surrogates.TestReportTeardownSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTeardownSerializer : KSerializer<TestReport.Teardown> {
  internal val surrogateSerializer: KSerializer<TestReportTeardownSurrogate> by lazy { TestReportTeardownSurrogate.serializer() }

  /**
   * Renamed to "Teardown", and every other descriptor detail comes from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Teardown", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Teardown = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Teardown) {
    surrogateSerializer.serialize(encoder, TestReportTeardownSurrogate.fromModel(value))
  }
}
