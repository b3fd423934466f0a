/*
 * Converts TestScript.Test by going through TestScriptTestSurrogate, decoding the surrogate then
 * calling toModel, or calling fromModel then encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptTestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTestSerializer : KSerializer<TestScript.Test> {
  internal val surrogateSerializer: KSerializer<TestScriptTestSurrogate> by lazy {
    TestScriptTestSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor under the serial name "Test". It is created lazily, as
   * surrogateSerializer is.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Test", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Test {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Test) {
    val surrogate = TestScriptTestSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
