/*
 * Serializes TestScript.Test through TestScriptTestSurrogate, converting with fromModel on the way
 * out and toModel on the way in. The format-specific work is left to the surrogate's generated
 * serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptTestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTestSerializer : KSerializer<TestScript.Test> {
  internal val surrogateSerializer: KSerializer<TestScriptTestSurrogate> by lazy { TestScriptTestSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Test", surrogateSerializer.descriptor) }

  /**
   * Any error from decoding or from toModel reaches the caller, since nothing here catches it.
   */
  override fun deserialize(decoder: Decoder): TestScript.Test = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Test) {
    surrogateSerializer.serialize(encoder, TestScriptTestSurrogate.fromModel(value))
  }
}
