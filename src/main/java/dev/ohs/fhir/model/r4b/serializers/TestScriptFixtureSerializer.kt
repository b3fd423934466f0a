/*
 * Connects TestScript.Fixture to kotlinx.serialization by delegating to
 * TestScriptFixtureSurrogate, whose serializer does the encoding. fromModel and toModel convert
 * between the two types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptFixtureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptFixtureSerializer : KSerializer<TestScript.Fixture> {
  internal val surrogateSerializer: KSerializer<TestScriptFixtureSurrogate> by lazy { TestScriptFixtureSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Fixture", surrogateSerializer.descriptor) }

  /**
   * Any exception from the decoder propagates unchanged, and only a successfully decoded surrogate
   * reaches toModel.
   */
  override fun deserialize(decoder: Decoder): TestScript.Fixture = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Fixture) {
    surrogateSerializer.serialize(encoder, TestScriptFixtureSurrogate.fromModel(value))
  }
}
