/*
 * Converts the TestScript model by way of TestScriptSurrogate: decode the surrogate and call
 * toModel, or call fromModel and encode the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSerializer : KSerializer<TestScript> {
  internal val surrogateSerializer: KSerializer<TestScriptSurrogate> by lazy {
    TestScriptSurrogate.serializer()
  }

  /**
   * Names the descriptor "TestScript" while keeping every element of the surrogate's descriptor,
   * and it is built lazily after surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("TestScript", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript) {
    val surrogate = TestScriptSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
