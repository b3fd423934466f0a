/*
 * Reads and writes TestScript.Setup through TestScriptSetupSurrogate, whose serializer does the
 * encoding. This object only converts with fromModel and toModel and exposes a descriptor named
 * "Setup".
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptSetupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupSerializer : KSerializer<TestScript.Setup> {
  /**
   * Resolved lazily on first use by the descriptor or by either method.
   */
  internal val surrogateSerializer: KSerializer<TestScriptSetupSurrogate> by lazy { TestScriptSetupSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Setup", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Setup = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Setup) {
    surrogateSerializer.serialize(encoder, TestScriptSetupSurrogate.fromModel(value))
  }
}
