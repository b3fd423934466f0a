/*
 * Handles ValueSet.Compose.Include.Concept by mapping it to ValueSetComposeIncludeConceptSurrogate
 * and back. serialize calls fromModel and then hands the surrogate to its generated serializer,
 * and deserialize reverses this with toModel. The caller's encoder and decoder are used directly,
 * with no format check.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.surrogates.ValueSetComposeIncludeConceptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeConceptSerializer :
  KSerializer<ValueSet.Compose.Include.Concept> {
  internal val surrogateSerializer: KSerializer<ValueSetComposeIncludeConceptSurrogate> by lazy {
    ValueSetComposeIncludeConceptSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's element layout and gives it the serial name Concept.
    SerialDescriptor("Concept", surrogateSerializer.descriptor)
  }

  override fun serialize(
    encoder: Encoder,
    value: ValueSet.Compose.Include.Concept,
  ) {
    val surrogate = ValueSetComposeIncludeConceptSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  /**
   * Any decoding failure comes from the surrogate serializer, before toModel runs.
   */
  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include.Concept =
    surrogateSerializer.deserialize(decoder).toModel()
}
