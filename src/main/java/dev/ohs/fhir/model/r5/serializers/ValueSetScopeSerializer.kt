/*
 * Maps ValueSet.Scope to its surrogate for writing and back for reading, leaving the encoded form
 * to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetScopeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetScopeSerializer : KSerializer<ValueSet.Scope> {
  internal val surrogateSerializer by lazy { ValueSetScopeSurrogate.serializer() }

  /**
   * The surrogate's descriptor renamed to Scope; first access creates surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Scope", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ValueSet.Scope =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Whatever fromModel produces is written as is.
   */
  override fun serialize(encoder: Encoder, value: ValueSet.Scope) {
    surrogateSerializer.serialize(encoder, ValueSetScopeSurrogate.fromModel(value))
  }
}
