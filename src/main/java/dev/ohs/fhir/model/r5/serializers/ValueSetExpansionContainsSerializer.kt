/*
 * Serializes ValueSet.Expansion.Contains by converting to and from its surrogate, leaving every
 * format detail to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetExpansionContainsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionContainsSerializer : KSerializer<ValueSet.Expansion.Contains> {
  internal val surrogateSerializer by lazy { ValueSetExpansionContainsSurrogate.serializer() }

  /**
   * Named Contains, with the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("Contains", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ValueSet.Expansion.Contains =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate from the model, and that surrogate, not the model, is what the
   * encoder receives.
   */
  override fun serialize(encoder: Encoder, value: ValueSet.Expansion.Contains) {
    surrogateSerializer.serialize(encoder, ValueSetExpansionContainsSurrogate.fromModel(value))
  }
}
