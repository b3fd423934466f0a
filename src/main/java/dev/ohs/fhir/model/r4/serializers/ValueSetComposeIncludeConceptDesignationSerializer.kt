/*
 * Converts ValueSet.Compose.Include.Concept.Designation to and from any kotlinx.serialization
 * format through ValueSetComposeIncludeConceptDesignationSurrogate. Encoding calls fromModel and
 * then the surrogate serializer. Decoding runs the surrogate serializer and then toModel. No
 * JSON-specific reshaping is done, so every format is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.surrogates.ValueSetComposeIncludeConceptDesignationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeIncludeConceptDesignationSerializer :
    KSerializer<ValueSet.Compose.Include.Concept.Designation> {
  internal val surrogateSerializer:
      KSerializer<ValueSetComposeIncludeConceptDesignationSurrogate> by lazy {
    ValueSetComposeIncludeConceptDesignationSurrogate.serializer()
  }

  /**
   * The surrogate's structure is exposed under the short serial name "Designation". The lazy
   * delegate defers creating surrogateSerializer until first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Designation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose.Include.Concept.Designation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(
      encoder: Encoder,
      value: ValueSet.Compose.Include.Concept.Designation
  ) {
    val surrogate = ValueSetComposeIncludeConceptDesignationSurrogate.fromModel(value)
    return surrogateSerializer.serialize(encoder, surrogate)
  }
}
