/*
 * Handles TestScript.Setup.Action.Operation through TestScriptSetupActionOperationSurrogate. The
 * surrogate's serializer does the format work, while this object converts with fromModel on write
 * and with toModel on read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptSetupActionOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionOperationSerializer : KSerializer<TestScript.Setup.Action.Operation> {
  internal val surrogateSerializer: KSerializer<TestScriptSetupActionOperationSurrogate> by lazy { TestScriptSetupActionOperationSurrogate.serializer() }

  /**
   * TestReportSetupActionOperationSerializer also uses the serial name "Operation".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  /**
   * Decoding completes before the model is built with toModel.
   */
  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Operation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Operation) {
    surrogateSerializer.serialize(encoder, TestScriptSetupActionOperationSurrogate.fromModel(value))
  }
}
