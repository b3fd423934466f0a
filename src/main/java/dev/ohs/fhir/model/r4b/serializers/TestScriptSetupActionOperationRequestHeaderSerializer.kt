/*
 * Serializes TestScript.Setup.Action.Operation.RequestHeader through
 * TestScriptSetupActionOperationRequestHeaderSurrogate. serialize converts with fromModel and
 * hands the result to the surrogate's serializer. deserialize reads through that serializer and
 * converts with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptSetupActionOperationRequestHeaderSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionOperationRequestHeaderSerializer : KSerializer<TestScript.Setup.Action.Operation.RequestHeader> {
  internal val surrogateSerializer: KSerializer<TestScriptSetupActionOperationRequestHeaderSurrogate> by lazy { TestScriptSetupActionOperationRequestHeaderSurrogate.serializer() }

  /**
   * Only the serial name changes, to "RequestHeader". Everything else is the surrogate's
   * descriptor, which this lazy block initializes on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("RequestHeader", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Operation.RequestHeader = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Operation.RequestHeader) {
    surrogateSerializer.serialize(encoder, TestScriptSetupActionOperationRequestHeaderSurrogate.fromModel(value))
  }
}
