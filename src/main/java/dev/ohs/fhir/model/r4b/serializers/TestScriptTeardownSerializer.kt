/*
 * Converts TestScript.Teardown to and from the wire by routing through
 * TestScriptTeardownSurrogate. serialize maps the model with fromModel and hands it to the
 * surrogate's generated serializer, and deserialize reverses this with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptTeardownSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTeardownSerializer : KSerializer<TestScript.Teardown> {
  internal val surrogateSerializer: KSerializer<TestScriptTeardownSurrogate> by lazy { TestScriptTeardownSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the name "Teardown" and is created on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Teardown", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Teardown = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Teardown) {
    surrogateSerializer.serialize(encoder, TestScriptTeardownSurrogate.fromModel(value))
  }
}
