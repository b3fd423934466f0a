/*
 * Serializes ValueSet.Expansion.Property by way of its surrogate, so the surrogate's serializer
 * alone decides the encoded shape.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetExpansionPropertySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionPropertySerializer : KSerializer<ValueSet.Expansion.Property> {
  /**
   * Lazy, so the surrogate's serializer is fetched on first use and then reused.
   */
  internal val surrogateSerializer by lazy { ValueSetExpansionPropertySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Property", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ValueSet.Expansion.Property =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Converts first with fromModel, then writes the surrogate.
   */
  override fun serialize(encoder: Encoder, value: ValueSet.Expansion.Property) {
    surrogateSerializer.serialize(encoder, ValueSetExpansionPropertySurrogate.fromModel(value))
  }
}
