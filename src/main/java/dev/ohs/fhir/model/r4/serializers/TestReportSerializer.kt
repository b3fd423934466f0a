/*
 * Top-level serializer for TestReport. It hands all structure to TestReportSurrogate and converts
 * between model and surrogate on every call.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.surrogates.TestReportSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSerializer : KSerializer<TestReport> {
  internal val surrogateSerializer by lazy { TestReportSurrogate.serializer() }

  /**
   * Has the same elements as the surrogate, but they are exposed under the serial name
   * "TestReport".
   */
  override val descriptor by lazy { SerialDescriptor("TestReport", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport) =
    surrogateSerializer.serialize(encoder, TestReportSurrogate.fromModel(value))
}
