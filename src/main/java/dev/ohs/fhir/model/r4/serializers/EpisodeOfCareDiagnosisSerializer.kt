/*
 * Encodes and decodes the nested EpisodeOfCare.Diagnosis type through
 * EpisodeOfCareDiagnosisSurrogate. Each call converts between model and surrogate and lets the
 * surrogate's generated serializer do the format work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EpisodeOfCare
import dev.ohs.fhir.model.r4.surrogates.EpisodeOfCareDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(
  kotlinx.serialization.ExperimentalSerializationApi::class,
  kotlinx.serialization.InternalSerializationApi::class,
)
object EpisodeOfCareDiagnosisSerializer : KSerializer<EpisodeOfCare.Diagnosis> {
  internal val surrogateSerializer by lazy { EpisodeOfCareDiagnosisSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name is the bare Diagnosis, not qualified by EpisodeOfCare, and the element
    // layout is taken from the surrogate's descriptor.
    SerialDescriptor("Diagnosis", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EpisodeOfCare.Diagnosis {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EpisodeOfCare.Diagnosis) {
    surrogateSerializer.serialize(encoder, EpisodeOfCareDiagnosisSurrogate.fromModel(value))
  }
}
