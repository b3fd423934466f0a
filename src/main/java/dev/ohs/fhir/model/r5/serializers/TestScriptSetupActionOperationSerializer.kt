/*
 * Converts TestScript.Setup.Action.Operation to and from TestScriptSetupActionOperationSurrogate.
 * The surrogate's generated serializer reads and writes the encoded form.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptSetupActionOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionOperationSerializer : KSerializer<TestScript.Setup.Action.Operation> {
  /**
   * Not resolved until first used.
   */
  internal val surrogateSerializer by lazy { TestScriptSetupActionOperationSurrogate.serializer() }

  /**
   * Element layout comes from the surrogate descriptor; only the name becomes "Operation".
   */
  override val descriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  /**
   * Any decoding failure happens in the surrogate read, before toModel is called.
   */
  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Operation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Operation) {
    surrogateSerializer.serialize(encoder, TestScriptSetupActionOperationSurrogate.fromModel(value))
  }
}
