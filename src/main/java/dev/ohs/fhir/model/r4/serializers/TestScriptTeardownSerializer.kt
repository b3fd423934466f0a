/*
 * Converts TestScript.Teardown to and from any serial format through TestScriptTeardownSurrogate,
 * so decoding reads the surrogate and maps it with toModel, and encoding does the reverse with
 * fromModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptTeardownSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTeardownSerializer : KSerializer<TestScript.Teardown> {
  internal val surrogateSerializer: KSerializer<TestScriptTeardownSurrogate> by lazy {
    TestScriptTeardownSurrogate.serializer()
  }

  /**
   * Serial name "Teardown" over the surrogate's element layout, built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Teardown", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Teardown {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Teardown) {
    val surrogate = TestScriptTeardownSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
