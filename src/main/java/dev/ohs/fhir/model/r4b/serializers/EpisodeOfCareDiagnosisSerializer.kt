/*
 * Serializes EpisodeOfCare.Diagnosis through EpisodeOfCareDiagnosisSurrogate, converting with
 * fromModel and toModel at each end.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EpisodeOfCare
import dev.ohs.fhir.model.r4b.surrogates.EpisodeOfCareDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EpisodeOfCareDiagnosisSerializer : KSerializer<EpisodeOfCare.Diagnosis> {
  internal val surrogateSerializer: KSerializer<EpisodeOfCareDiagnosisSurrogate> by lazy { EpisodeOfCareDiagnosisSurrogate.serializer() }

  /**
   * Takes its elements from the surrogate and its serial name from this string, "Diagnosis"; both
   * properties are created lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Diagnosis", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EpisodeOfCare.Diagnosis = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EpisodeOfCare.Diagnosis) {
    // Only the surrogate built by fromModel is written to the encoder.
    surrogateSerializer.serialize(encoder, EpisodeOfCareDiagnosisSurrogate.fromModel(value))
  }
}
