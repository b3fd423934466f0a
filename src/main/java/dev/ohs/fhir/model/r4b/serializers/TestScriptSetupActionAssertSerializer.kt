/*
 * Converts TestScript.Setup.Action.Assert to TestScriptSetupActionAssertSurrogate for encoding and
 * back after decoding. The surrogate's serializer therefore controls the encoded shape.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptSetupActionAssertSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionAssertSerializer : KSerializer<TestScript.Setup.Action.Assert> {
  internal val surrogateSerializer: KSerializer<TestScriptSetupActionAssertSurrogate> by lazy { TestScriptSetupActionAssertSurrogate.serializer() }

  /**
   * Uses the serial name "Assert", the same as TestReportSetupActionAssertSerializer, and its
   * elements come from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Assert", surrogateSerializer.descriptor) }

  /**
   * The surrogate is read in full before toModel converts it.
   */
  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Assert = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Assert) {
    surrogateSerializer.serialize(encoder, TestScriptSetupActionAssertSurrogate.fromModel(value))
  }
}
