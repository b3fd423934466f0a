/*
 * Converts ValueSet.Expansion.Contains.Property.Value to and from its surrogate; all format work
 * belongs to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetExpansionContainsPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionContainsPropertyValueSerializer : KSerializer<ValueSet.Expansion.Contains.Property.Value> {
  /**
   * Created lazily on first access, whether by either method or by the descriptor.
   */
  internal val surrogateSerializer by lazy { ValueSetExpansionContainsPropertyValueSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate from the given decoder, then toModel yields the model value.
   */
  override fun deserialize(decoder: Decoder): ValueSet.Expansion.Contains.Property.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ValueSet.Expansion.Contains.Property.Value) {
    surrogateSerializer.serialize(encoder, ValueSetExpansionContainsPropertyValueSurrogate.fromModel(value))
  }
}
