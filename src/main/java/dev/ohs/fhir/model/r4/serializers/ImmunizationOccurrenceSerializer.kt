/*
 * Maps Immunization.Occurrence to and from ImmunizationOccurrenceSurrogate, delegating encoding
 * and decoding to the surrogate's generated serializer. ImmunizationSerializer lists "occurrence"
 * for FhirJsonTransformer and reshapes that key on the whole Immunization object; nothing like
 * that happens here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.surrogates.ImmunizationOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationOccurrenceSerializer : KSerializer<Immunization.Occurrence> {
  internal val surrogateSerializer: KSerializer<ImmunizationOccurrenceSurrogate> by lazy {
    ImmunizationOccurrenceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Occurrence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Immunization.Occurrence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Immunization.Occurrence) {
    // A new surrogate is made on each call, and nothing is cached between calls.
    val surrogate = ImmunizationOccurrenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
