/*
 * Converts TestScript.Variable to and from any format through TestScriptVariableSurrogate, so
 * field handling lives in the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptVariableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptVariableSerializer : KSerializer<TestScript.Variable> {
  internal val surrogateSerializer: KSerializer<TestScriptVariableSurrogate> by lazy {
    TestScriptVariableSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's elements with the serial name "Variable", and is evaluated only when
   * first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Variable", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TestScript.Variable {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before any output is written, so the surrogate alone decides the encoded
   * fields.
   */
  override fun serialize(encoder: Encoder, value: TestScript.Variable) {
    val surrogate = TestScriptVariableSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
