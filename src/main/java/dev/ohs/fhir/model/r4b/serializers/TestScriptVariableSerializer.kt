/*
 * Serializes TestScript.Variable by converting it to TestScriptVariableSurrogate with fromModel
 * and encoding that, and deserializes by decoding the surrogate and calling toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptVariableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptVariableSerializer : KSerializer<TestScript.Variable> {
  internal val surrogateSerializer: KSerializer<TestScriptVariableSurrogate> by lazy { TestScriptVariableSurrogate.serializer() }

  /**
   * The serial name is "Variable", while the element layout is taken from the surrogate's
   * descriptor, so the schema matches what the surrogate writes.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Variable", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Variable = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Variable) {
    surrogateSerializer.serialize(encoder, TestScriptVariableSurrogate.fromModel(value))
  }
}
