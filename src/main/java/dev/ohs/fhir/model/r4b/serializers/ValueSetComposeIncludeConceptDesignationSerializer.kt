/*
 * Serializes a ValueSet compose include concept designation by converting it to
 * ValueSetComposeIncludeConceptDesignationSurrogate with fromModel, and back with toModel. All
 * field handling belongs to the surrogate's generated serializer. The encoder and decoder pass
 * through unchanged, so the serializer is not tied to JSON.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.surrogates.ValueSetComposeIncludeConceptDesignationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeConceptDesignationSerializer :
  KSerializer<ValueSet.Compose.Include.Concept.Designation> {
  /**
   * Lazy, so the generated serializer is fetched on first use and then shared by descriptor,
   * serialize and deserialize.
   */
  internal val surrogateSerializer:
    KSerializer<ValueSetComposeIncludeConceptDesignationSurrogate> by lazy {
    ValueSetComposeIncludeConceptDesignationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Wraps the surrogate's descriptor under the serial name Designation.
    SerialDescriptor("Designation", surrogateSerializer.descriptor)
  }

  override fun serialize(
    encoder: Encoder,
    value: ValueSet.Compose.Include.Concept.Designation,
  ) {
    val surrogate =
      ValueSetComposeIncludeConceptDesignationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include.Concept.Designation =
    surrogateSerializer.deserialize(decoder).toModel()
}
