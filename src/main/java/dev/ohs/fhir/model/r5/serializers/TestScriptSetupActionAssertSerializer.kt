/*
 * Handles TestScript.Setup.Action.Assert by converting to and from
 * TestScriptSetupActionAssertSurrogate. That surrogate's generated serializer does the encoding
 * work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptSetupActionAssertSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionAssertSerializer : KSerializer<TestScript.Setup.Action.Assert> {
  /**
   * Created on first access, not when this object initializes.
   */
  internal val surrogateSerializer by lazy { TestScriptSetupActionAssertSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Assert", surrogateSerializer.descriptor) }

  /**
   * Decodes the whole surrogate before toModel builds the model.
   */
  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Assert =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Assert) {
    surrogateSerializer.serialize(encoder, TestScriptSetupActionAssertSurrogate.fromModel(value))
  }
}
