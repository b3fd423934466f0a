/*
 * Converts TestScript.Setup.Action through TestScriptSetupActionSurrogate: decode the surrogate
 * and call toModel on read, call fromModel and encode the surrogate on write.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptSetupActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionSerializer : KSerializer<TestScript.Setup.Action> {
  internal val surrogateSerializer: KSerializer<TestScriptSetupActionSurrogate> by lazy {
    TestScriptSetupActionSurrogate.serializer()
  }

  /**
   * The serial name "Action" is also used by the Teardown.Action and Test.Action serializers in
   * this package. The elements come from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Action", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Setup.Action {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action) {
    val surrogate = TestScriptSetupActionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
