/*
 * Converts TestScript.Setup.Action.Operation by going through
 * TestScriptSetupActionOperationSurrogate, which its generated serializer encodes and decodes,
 * while toModel and fromModel translate between surrogate and model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptSetupActionOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSetupActionOperationSerializer : KSerializer<TestScript.Setup.Action.Operation> {
  internal val surrogateSerializer: KSerializer<TestScriptSetupActionOperationSurrogate> by lazy {
    TestScriptSetupActionOperationSurrogate.serializer()
  }

  /**
   * Uses the serial name "Operation" over the surrogate's structure and builds it lazily from
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Operation", surrogateSerializer.descriptor)
  }

  /**
   * Reads in two steps: the surrogate is decoded first and only then mapped with toModel.
   */
  override fun deserialize(decoder: Decoder): TestScript.Setup.Action.Operation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Setup.Action.Operation) {
    val surrogate = TestScriptSetupActionOperationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
