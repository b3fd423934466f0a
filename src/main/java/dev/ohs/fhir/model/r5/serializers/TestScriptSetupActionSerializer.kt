/*
 * Serializes TestScript.Setup.Action by delegating field handling to
 * TestScriptSetupActionSurrogate's generated serializer. It converts with fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptSetupActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionSerializer : KSerializer<TestScript.Setup.Action> {
  /**
   * Lazy, so the lookup is deferred to first access.
   */
  internal val surrogateSerializer by lazy { TestScriptSetupActionSurrogate.serializer() }

  /**
   * Uses the serial name "Action" while keeping the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Setup.Action =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action) {
    surrogateSerializer.serialize(encoder, TestScriptSetupActionSurrogate.fromModel(value))
  }
}
