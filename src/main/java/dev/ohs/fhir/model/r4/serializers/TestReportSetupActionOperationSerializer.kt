/*
 * Serializes TestReport.Setup.Action.Operation by mapping it to
 * TestReportSetupActionOperationSurrogate for writing and back from it after reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.surrogates.TestReportSetupActionOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupActionOperationSerializer : KSerializer<TestReport.Setup.Action.Operation> {
  internal val surrogateSerializer by lazy { TestReportSetupActionOperationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  /**
   * The steps run in order: the decoder fills a surrogate, then toModel builds the Operation. Any
   * mapping rules therefore live in the surrogate, not here.
   */
  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestReport.Setup.Action.Operation) =
    surrogateSerializer.serialize(encoder, TestReportSetupActionOperationSurrogate.fromModel(value))
}
