/*
 * Maps TestScript.Fixture to TestScriptFixtureSurrogate and back. The surrogate's generated
 * serializer reads and writes the data through whatever encoder or decoder is supplied.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptFixtureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptFixtureSerializer : KSerializer<TestScript.Fixture> {
  internal val surrogateSerializer: KSerializer<TestScriptFixtureSurrogate> by lazy {
    TestScriptFixtureSurrogate.serializer()
  }

  /**
   * Renames the surrogate descriptor to Fixture and is created lazily on first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Fixture", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Fixture {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Fixture) {
    // fromModel runs before anything is written, so the encoder only receives the surrogate.
    val surrogate = TestScriptFixtureSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
