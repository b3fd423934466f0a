/*
 * Handles TestScript.Fixture by converting between the model and TestScriptFixtureSurrogate. The
 * surrogate's generated serializer does the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptFixtureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptFixtureSerializer : KSerializer<TestScript.Fixture> {
  internal val surrogateSerializer by lazy { TestScriptFixtureSurrogate.serializer() }

  /**
   * Same element structure as the surrogate, reported under the name "Fixture".
   */
  override val descriptor by lazy { SerialDescriptor("Fixture", surrogateSerializer.descriptor) }

  /**
   * Format errors come from the surrogate read, which happens before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): TestScript.Fixture =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Fixture) {
    surrogateSerializer.serialize(encoder, TestScriptFixtureSurrogate.fromModel(value))
  }
}
