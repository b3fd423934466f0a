/*
 * Provides the serializer for TestScript.Test. Values pass through TestScriptTestSurrogate, via
 * fromModel when written and toModel when read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptTestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptTestSerializer : KSerializer<TestScript.Test> {
  /**
   * Deferred to first access.
   */
  internal val surrogateSerializer by lazy { TestScriptTestSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Test", surrogateSerializer.descriptor) }

  /**
   * Builds the result by decoding the surrogate and then converting it with toModel.
   */
  override fun deserialize(decoder: Decoder): TestScript.Test =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Test) {
    surrogateSerializer.serialize(encoder, TestScriptTestSurrogate.fromModel(value))
  }
}
