/*
 * Converts TestReport.Setup.Action to and from TestReportSetupActionSurrogate, and delegates all
 * encoding and decoding to that surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.surrogates.TestReportSetupActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupActionSerializer : KSerializer<TestReport.Setup.Action> {
  internal val surrogateSerializer by lazy { TestReportSetupActionSurrogate.serializer() }

  /**
   * The serial name is "Action", the same name that TestReportTeardownActionSerializer gives its
   * descriptor. The element layout comes from the setup surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Setup.Action) =
    surrogateSerializer.serialize(encoder, TestReportSetupActionSurrogate.fromModel(value))
}
