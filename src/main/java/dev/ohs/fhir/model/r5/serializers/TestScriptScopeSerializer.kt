/*
 * Serializes TestScript.Scope via TestScriptScopeSurrogate. Encoding converts with fromModel
 * first, and decoding converts with toModel last.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptScopeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptScopeSerializer : KSerializer<TestScript.Scope> {
  /**
   * Deferred until first use by the descriptor or a call.
   */
  internal val surrogateSerializer by lazy { TestScriptScopeSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the name "Scope".
   */
  override val descriptor by lazy { SerialDescriptor("Scope", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.Scope =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TestScript.Scope) {
    surrogateSerializer.serialize(encoder, TestScriptScopeSurrogate.fromModel(value))
  }
}
