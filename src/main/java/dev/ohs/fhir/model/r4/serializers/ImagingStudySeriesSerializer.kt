/*
 * Swaps ImagingStudy.Series for ImagingStudySeriesSurrogate on the way out and back on the way in,
 * leaving field handling to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImagingStudy
import dev.ohs.fhir.model.r4.surrogates.ImagingStudySeriesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingStudySeriesSerializer : KSerializer<ImagingStudy.Series> {
  internal val surrogateSerializer: KSerializer<ImagingStudySeriesSurrogate> by lazy {
    ImagingStudySeriesSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Series", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImagingStudy.Series {
    // Decoding finishes inside the surrogate serializer before toModel runs, so toModel always
    // receives a fully read surrogate.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ImagingStudy.Series) {
    val surrogate = ImagingStudySeriesSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
