/*
 * Converts TestScript.Teardown.Action through TestScriptTeardownActionSurrogate, with toModel run
 * after decoding and fromModel run before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptTeardownActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTeardownActionSerializer : KSerializer<TestScript.Teardown.Action> {
  internal val surrogateSerializer: KSerializer<TestScriptTeardownActionSurrogate> by lazy {
    TestScriptTeardownActionSurrogate.serializer()
  }

  /**
   * Shares the serial name "Action" with the Setup.Action and Test.Action serializers in this
   * package, while its layout comes from this surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Action", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Teardown.Action {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Teardown.Action) {
    val surrogate = TestScriptTeardownActionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
