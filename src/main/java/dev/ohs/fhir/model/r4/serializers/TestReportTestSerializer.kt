/*
 * Converts TestReport.Test to and from TestReportTestSurrogate, leaving all reading and writing to
 * the surrogate's generated serializer on the caller's encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.surrogates.TestReportTestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTestSerializer : KSerializer<TestReport.Test> {
  internal val surrogateSerializer: KSerializer<TestReportTestSurrogate> by lazy {
    TestReportTestSurrogate.serializer()
  }

  /**
   * Uses the serial name Test over the surrogate's element layout, computed on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Test", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestReport.Test {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestReport.Test) {
    // Translation happens first, so the encoder only ever sees the surrogate.
    val surrogate = TestReportTestSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
