/*
 * Serializes TestReport.Teardown.Action through TestReportTeardownActionSurrogate, whose
 * serializer does the encoding and decoding. fromModel runs before writing and toModel runs after
 * reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.surrogates.TestReportTeardownActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTeardownActionSerializer : KSerializer<TestReport.Teardown.Action> {
  internal val surrogateSerializer: KSerializer<TestReportTeardownActionSurrogate> by lazy { TestReportTeardownActionSurrogate.serializer() }

  /**
   * Shares the serial name "Action" with the other action serializers in this package.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  /**
   * The surrogate is fully decoded first and then converted, so a decoding failure means toModel
   * is never called.
   */
  override fun deserialize(decoder: Decoder): TestReport.Teardown.Action = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Teardown.Action) {
    surrogateSerializer.serialize(encoder, TestReportTeardownActionSurrogate.fromModel(value))
  }
}
