/*
 * Converts ValueSet.Expansion.Contains.Property.SubProperty.Value to and from its surrogate and
 * hands the encoder or decoder directly to the surrogate's serializer, with no JSON cast and no
 * key changes in this object.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetExpansionContainsPropertySubPropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionContainsPropertySubPropertyValueSerializer : KSerializer<ValueSet.Expansion.Contains.Property.SubProperty.Value> {
  internal val surrogateSerializer by lazy { ValueSetExpansionContainsPropertySubPropertyValueSurrogate.serializer() }

  /**
   * The descriptor is the surrogate's, renamed to Value, and reading it creates
   * surrogateSerializer on first use.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ValueSet.Expansion.Contains.Property.SubProperty.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ValueSet.Expansion.Contains.Property.SubProperty.Value) {
    surrogateSerializer.serialize(encoder, ValueSetExpansionContainsPropertySubPropertyValueSurrogate.fromModel(value))
  }
}
