/*
 * Converts TestScript.Setup.Action.Operation.RequestHeader to and from any serial format through
 * TestScriptSetupActionOperationRequestHeaderSurrogate: reads decode the surrogate and call
 * toModel, writes call fromModel and encode it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptSetupActionOperationRequestHeaderSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionOperationRequestHeaderSerializer : KSerializer<TestScript.Setup.Action.Operation.RequestHeader> {
  internal val surrogateSerializer: KSerializer<TestScriptSetupActionOperationRequestHeaderSurrogate> by lazy {
    TestScriptSetupActionOperationRequestHeaderSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's element list under the serial name "RequestHeader", and is computed on
   * first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("RequestHeader", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Operation.RequestHeader {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The model is first turned into a surrogate, so the surrogate's fields decide what is written.
   */
  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Operation.RequestHeader) {
    val surrogate = TestScriptSetupActionOperationRequestHeaderSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
