/*
 * Converts TestScript.Setup by mapping it to and from TestScriptSetupSurrogate and letting the
 * surrogate's generated serializer handle the encoded form in any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptSetupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupSerializer : KSerializer<TestScript.Setup> {
  internal val surrogateSerializer: KSerializer<TestScriptSetupSurrogate> by lazy {
    TestScriptSetupSurrogate.serializer()
  }

  /**
   * Descriptor named "Setup" that wraps the surrogate's elements. It is resolved lazily, after
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Setup", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Setup {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Setup) {
    val surrogate = TestScriptSetupSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
