/*
 * Serializes AllergyIntolerance.Onset via AllergyIntoleranceOnsetSurrogate.
 * AllergyIntoleranceSerializer lists onset for FhirJsonTransformer, but this serializer does no
 * reshaping of its own: it hands the encoder or decoder straight to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AllergyIntolerance
import dev.ohs.fhir.model.r4.surrogates.AllergyIntoleranceOnsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AllergyIntoleranceOnsetSerializer : KSerializer<AllergyIntolerance.Onset> {
  internal val surrogateSerializer: KSerializer<AllergyIntoleranceOnsetSurrogate> by lazy {
    AllergyIntoleranceOnsetSurrogate.serializer()
  }

  /**
   * The descriptor is named Onset and has the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Onset", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AllergyIntolerance.Onset {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AllergyIntolerance.Onset) {
    val surrogate = AllergyIntoleranceOnsetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
