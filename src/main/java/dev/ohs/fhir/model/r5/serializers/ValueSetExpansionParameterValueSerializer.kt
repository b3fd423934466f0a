/*
 * Converts ValueSet.Expansion.Parameter.Value to and from its surrogate, leaving all reading and
 * writing to the surrogate's serializer without any JSON-only step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetExpansionParameterValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionParameterValueSerializer : KSerializer<ValueSet.Expansion.Parameter.Value> {
  internal val surrogateSerializer by lazy { ValueSetExpansionParameterValueSurrogate.serializer() }

  /**
   * Reuses the surrogate's elements under the name Value; reading it forces the lazy
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Any error from the surrogate's decoding or from toModel passes straight to the caller.
   */
  override fun deserialize(decoder: Decoder): ValueSet.Expansion.Parameter.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ValueSet.Expansion.Parameter.Value) {
    surrogateSerializer.serialize(encoder, ValueSetExpansionParameterValueSurrogate.fromModel(value))
  }
}
