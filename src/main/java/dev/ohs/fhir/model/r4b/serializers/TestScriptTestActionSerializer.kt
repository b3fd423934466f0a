/*
 * Maps TestScript.Test.Action onto TestScriptTestActionSurrogate so that the surrogate's generated
 * serializer does the field work. serialize converts with fromModel before encoding, and
 * deserialize decodes and then calls toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptTestActionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTestActionSerializer : KSerializer<TestScript.Test.Action> {
  /**
   * Built lazily on first use, so the surrogate serializer is not resolved when this object is
   * initialised.
   */
  internal val surrogateSerializer: KSerializer<TestScriptTestActionSurrogate> by lazy { TestScriptTestActionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Action", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Test.Action = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Test.Action) {
    surrogateSerializer.serialize(encoder, TestScriptTestActionSurrogate.fromModel(value))
  }
}
