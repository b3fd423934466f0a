/*
 * Serializes TestReport.Teardown.Action through TestReportTeardownActionSurrogate. It converts
 * with fromModel when writing and with toModel after reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.surrogates.TestReportTeardownActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportTeardownActionSerializer : KSerializer<TestReport.Teardown.Action> {
  internal val surrogateSerializer by lazy { TestReportTeardownActionSurrogate.serializer() }

  /**
   * Shares the serial name "Action" with the setup action serializer. Only the surrogate
   * descriptor underneath, and so the element layout, is different.
   */
  override val descriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Teardown.Action) =
    surrogateSerializer.serialize(encoder, TestReportTeardownActionSurrogate.fromModel(value))
}
