/*
 * Serializes ValueSet.Expansion by converting it to ValueSetExpansionSurrogate with fromModel and
 * encoding that. Decoding reads the surrogate and rebuilds the model with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.surrogates.ValueSetExpansionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionSerializer : KSerializer<ValueSet.Expansion> {
  internal val surrogateSerializer: KSerializer<ValueSetExpansionSurrogate> by lazy { ValueSetExpansionSurrogate.serializer() }

  /**
   * Built lazily from the surrogate's descriptor and renamed to "Expansion", so both share the
   * same elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Expansion", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ValueSet.Expansion = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ValueSet.Expansion) {
    surrogateSerializer.serialize(encoder, ValueSetExpansionSurrogate.fromModel(value))
  }
}
