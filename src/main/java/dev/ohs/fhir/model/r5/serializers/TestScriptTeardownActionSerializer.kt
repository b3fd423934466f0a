/*
 * Handles TestScript.Teardown.Action via TestScriptTeardownActionSurrogate. Encoding goes through
 * fromModel and decoding ends with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptTeardownActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTeardownActionSerializer : KSerializer<TestScript.Teardown.Action> {
  /**
   * Deferred until the first descriptor, encode or decode call needs it.
   */
  internal val surrogateSerializer by lazy { TestScriptTeardownActionSurrogate.serializer() }

  /**
   * Same elements as the surrogate, under the name "Action".
   */
  override val descriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  /**
   * Reads the complete surrogate, then converts it.
   */
  override fun deserialize(decoder: Decoder): TestScript.Teardown.Action =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Teardown.Action) {
    surrogateSerializer.serialize(encoder, TestScriptTeardownActionSurrogate.fromModel(value))
  }
}
