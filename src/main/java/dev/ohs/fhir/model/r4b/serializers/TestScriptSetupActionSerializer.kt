/*
 * Serializes TestScript.Setup.Action through TestScriptSetupActionSurrogate. Writing maps the
 * model with fromModel and then encodes it. Reading decodes and then maps back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptSetupActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionSerializer : KSerializer<TestScript.Setup.Action> {
  internal val surrogateSerializer: KSerializer<TestScriptSetupActionSurrogate> by lazy { TestScriptSetupActionSurrogate.serializer() }

  /**
   * Several other action serializers in this package share the serial name "Action", and the
   * structure comes from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Setup.Action = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action) {
    surrogateSerializer.serialize(encoder, TestScriptSetupActionSurrogate.fromModel(value))
  }
}
