/*
 * Converts ValueSet.Expansion to and from its surrogate, with all format work done by the
 * surrogate's serializer and no key rewriting here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetExpansionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetExpansionSerializer : KSerializer<ValueSet.Expansion> {
  internal val surrogateSerializer by lazy { ValueSetExpansionSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout under the name Expansion.
   */
  override val descriptor by lazy { SerialDescriptor("Expansion", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate has been fully decoded.
   */
  override fun deserialize(decoder: Decoder): ValueSet.Expansion =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ValueSet.Expansion) {
    surrogateSerializer.serialize(encoder, ValueSetExpansionSurrogate.fromModel(value))
  }
}
