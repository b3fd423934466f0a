/*
 * Converts the nested EpisodeOfCare.Diagnosis to and from any kotlinx format through
 * EpisodeOfCareDiagnosisSurrogate. The model is never encoded directly; it is always mapped to or
 * from the surrogate first.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EpisodeOfCare
import dev.ohs.fhir.model.r5.surrogates.EpisodeOfCareDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EpisodeOfCareDiagnosisSerializer : KSerializer<EpisodeOfCare.Diagnosis> {
  internal val surrogateSerializer by lazy { EpisodeOfCareDiagnosisSurrogate.serializer() }

  /**
   * The serial name is the short "Diagnosis", not qualified with EpisodeOfCare. The elements come
   * from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Diagnosis", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EpisodeOfCare.Diagnosis {
    // Reads the surrogate's fields from the decoder, then toModel builds the Diagnosis.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EpisodeOfCare.Diagnosis) {
    return surrogateSerializer.serialize(encoder, EpisodeOfCareDiagnosisSurrogate.fromModel(value))
  }
}
