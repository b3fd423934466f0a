/*
 * Serializer for the TestReport model that delegates to TestReportSurrogate. The model is
 * converted to the surrogate before encoding and rebuilt from it after decoding. The surrogate's
 * serializer does the format work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.surrogates.TestReportSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSerializer : KSerializer<TestReport> {
  /**
   * Held lazily, so it is resolved only once and only when first needed.
   */
  internal val surrogateSerializer: KSerializer<TestReportSurrogate> by lazy { TestReportSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("TestReport", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport) {
    surrogateSerializer.serialize(encoder, TestReportSurrogate.fromModel(value))
  }
}
