/*
 * Serializes TestReport.Setup.Action.Operation through TestReportSetupActionOperationSurrogate.
 * serialize maps the model with fromModel before encoding. deserialize decodes a surrogate and
 * maps it back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.surrogates.TestReportSetupActionOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestReportSetupActionOperationSerializer : KSerializer<TestReport.Setup.Action.Operation> {
  internal val surrogateSerializer: KSerializer<TestReportSetupActionOperationSurrogate> by lazy { TestReportSetupActionOperationSurrogate.serializer() }

  /**
   * The name "Operation" is shared with TestScriptSetupActionOperationSerializer, and the elements
   * and kind come from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestReport.Setup.Action.Operation = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Any exception from fromModel or from the surrogate serializer propagates unchanged, because
   * this method adds no handling.
   */
  override fun serialize(encoder: Encoder, value: TestReport.Setup.Action.Operation) {
    surrogateSerializer.serialize(encoder, TestReportSetupActionOperationSurrogate.fromModel(value))
  }
}
