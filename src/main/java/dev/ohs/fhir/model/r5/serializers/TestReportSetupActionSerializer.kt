/*
 * Converts TestReport.Setup.Action to and from its encoded form through
 * TestReportSetupActionSurrogate. The surrogate's generated serializer does all of the field work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.surrogates.TestReportSetupActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupActionSerializer : KSerializer<TestReport.Setup.Action> {
  /**
   * This is lazy, so the surrogate's generated serializer is only looked up when a descriptor,
   * encode or decode first needs it.
   */
  internal val surrogateSerializer by lazy { TestReportSetupActionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  /**
   * The whole surrogate is read first, and then toModel builds the model from it.
   */
  override fun deserialize(decoder: Decoder): TestReport.Setup.Action =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Setup.Action) {
    surrogateSerializer.serialize(encoder, TestReportSetupActionSurrogate.fromModel(value))
  }
}
