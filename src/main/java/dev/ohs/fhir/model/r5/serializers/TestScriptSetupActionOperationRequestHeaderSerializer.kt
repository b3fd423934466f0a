/*
 * Serializes TestScript.Setup.Action.Operation.RequestHeader through
 * TestScriptSetupActionOperationRequestHeaderSurrogate. fromModel prepares the value for writing,
 * and toModel rebuilds it after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptSetupActionOperationRequestHeaderSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionOperationRequestHeaderSerializer : KSerializer<TestScript.Setup.Action.Operation.RequestHeader> {
  /**
   * Lazily created, so resolution waits for the first call that needs it.
   */
  internal val surrogateSerializer by lazy { TestScriptSetupActionOperationRequestHeaderSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements under the serial name "RequestHeader".
   */
  override val descriptor by lazy { SerialDescriptor("RequestHeader", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Operation.RequestHeader =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Works with any format, because the surrogate serializer alone talks to the encoder.
   */
  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Operation.RequestHeader) {
    surrogateSerializer.serialize(encoder, TestScriptSetupActionOperationRequestHeaderSurrogate.fromModel(value))
  }
}
