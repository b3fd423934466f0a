/*
 * Top-level serializer for TestScript that delegates to TestScriptSurrogate. fromModel feeds the
 * surrogate's serializer on writes, and toModel rebuilds the model from what it reads.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.surrogates.TestScriptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptSerializer : KSerializer<TestScript> {
  /**
   * Looked up lazily, once.
   */
  internal val surrogateSerializer: KSerializer<TestScriptSurrogate> by lazy { TestScriptSurrogate.serializer() }

  /**
   * Named "TestScript", with the structure taken unchanged from the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("TestScript", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript) {
    surrogateSerializer.serialize(encoder, TestScriptSurrogate.fromModel(value))
  }
}
