/*
 * Converts TestScript.Test.Action via TestScriptTestActionSurrogate: the surrogate serializer
 * reads or writes the data, and toModel and fromModel move it between surrogate and model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptTestActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTestActionSerializer : KSerializer<TestScript.Test.Action> {
  internal val surrogateSerializer: KSerializer<TestScriptTestActionSurrogate> by lazy {
    TestScriptTestActionSurrogate.serializer()
  }

  /**
   * Uses the serial name "Action", the same name the Setup.Action and Teardown.Action serializers
   * here use, over this surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Action", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Test.Action {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Test.Action) {
    val surrogate = TestScriptTestActionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
