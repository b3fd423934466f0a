/*
 * Encodes and decodes ImagingStudy.Series.Performer through ImagingStudySeriesPerformerSurrogate.
 * It passes the caller's Encoder or Decoder straight to the surrogate's generated serializer, so
 * it works with any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImagingStudy
import dev.ohs.fhir.model.r4.surrogates.ImagingStudySeriesPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingStudySeriesPerformerSerializer : KSerializer<ImagingStudy.Series.Performer> {
  internal val surrogateSerializer: KSerializer<ImagingStudySeriesPerformerSurrogate> by lazy {
    ImagingStudySeriesPerformerSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name "Performer" is the bare nested name. ImmunizationPerformerSerializer uses
    // the same name, so the name alone does not tell the two descriptors apart.
    SerialDescriptor("Performer", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImagingStudy.Series.Performer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImagingStudy.Series.Performer) {
    val surrogate = ImagingStudySeriesPerformerSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
