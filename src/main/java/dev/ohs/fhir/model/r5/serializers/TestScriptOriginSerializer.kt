/*
 * Handles TestScript.Origin by mapping it to and from TestScriptOriginSurrogate. The surrogate's
 * generated serializer reads and writes the data.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptOriginSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptOriginSerializer : KSerializer<TestScript.Origin> {
  /**
   * Created on first access, not at object initialization.
   */
  internal val surrogateSerializer by lazy { TestScriptOriginSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Origin", surrogateSerializer.descriptor) }

  /**
   * The result is whatever toModel produces from the fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): TestScript.Origin =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Origin) {
    surrogateSerializer.serialize(encoder, TestScriptOriginSurrogate.fromModel(value))
  }
}
