/*
 * Converts TestScript.Setup.Action.Assert through TestScriptSetupActionAssertSurrogate, with the
 * surrogate's generated serializer reading and writing the fields and toModel and fromModel
 * mapping between the two types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptSetupActionAssertSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionAssertSerializer : KSerializer<TestScript.Setup.Action.Assert> {
  internal val surrogateSerializer: KSerializer<TestScriptSetupActionAssertSurrogate> by lazy {
    TestScriptSetupActionAssertSurrogate.serializer()
  }

  /**
   * Serial name "Assert" over the surrogate's elements. It and surrogateSerializer are both
   * created lazily, so this object does no work until first used.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Assert", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Assert {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Assert) {
    val surrogate = TestScriptSetupActionAssertSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
