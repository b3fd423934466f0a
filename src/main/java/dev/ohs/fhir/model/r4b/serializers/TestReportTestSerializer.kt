/*
 * Provides serialization for TestReport.Test by converting it to TestReportTestSurrogate and
 * encoding that with the surrogate's serializer. Decoded surrogates are converted back with
 * toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.surrogates.TestReportTestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTestSerializer : KSerializer<TestReport.Test> {
  /**
   * Marked internal, so code elsewhere in the module can reach the surrogate serializer directly.
   */
  internal val surrogateSerializer: KSerializer<TestReportTestSurrogate> by lazy { TestReportTestSurrogate.serializer() }

  /**
   * Named "Test", and reading it lazily initializes surrogateSerializer if nothing has done so
   * yet.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Test", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Test = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Test) {
    surrogateSerializer.serialize(encoder, TestReportTestSurrogate.fromModel(value))
  }
}
