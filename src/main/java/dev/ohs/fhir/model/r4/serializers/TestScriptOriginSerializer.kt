/*
 * Converts TestScript.Origin to and from any format by mapping it onto TestScriptOriginSurrogate,
 * so the surrogate's generated serializer does all the field-level reading and writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.surrogates.TestScriptOriginSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptOriginSerializer : KSerializer<TestScript.Origin> {
  internal val surrogateSerializer: KSerializer<TestScriptOriginSurrogate> by lazy {
    TestScriptOriginSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Origin", surrogateSerializer.descriptor)
  }

  /**
   * Any decoding failure comes from the surrogate serializer before toModel runs, and no partial
   * model is returned.
   */
  override fun deserialize(decoder: Decoder): TestScript.Origin {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TestScript.Origin) {
    val surrogate = TestScriptOriginSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
