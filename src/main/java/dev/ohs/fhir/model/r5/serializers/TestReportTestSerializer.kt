/*
 * Provides the serializer for TestReport.Test. All reads and writes go through
 * TestReportTestSurrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.surrogates.TestReportTestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTestSerializer : KSerializer<TestReport.Test> {
  internal val surrogateSerializer by lazy { TestReportTestSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Test", surrogateSerializer.descriptor) }

  /**
   * Builds the result in two steps: it reads the surrogate from the decoder, then toModel turns it
   * into the model type.
   */
  override fun deserialize(decoder: Decoder): TestReport.Test =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Test) {
    surrogateSerializer.serialize(encoder, TestReportTestSurrogate.fromModel(value))
  }
}
