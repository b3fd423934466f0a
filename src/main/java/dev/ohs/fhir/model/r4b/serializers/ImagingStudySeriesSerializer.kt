/*
 * Serializes ImagingStudy.Series through ImagingStudySeriesSurrogate. Reading decodes the
 * surrogate and calls toModel; writing calls fromModel and encodes the surrogate with its
 * generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImagingStudy
import dev.ohs.fhir.model.r4b.surrogates.ImagingStudySeriesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingStudySeriesSerializer : KSerializer<ImagingStudy.Series> {
  /**
   * Lazy, so the generated serializer is created once, on first access.
   */
  internal val surrogateSerializer: KSerializer<ImagingStudySeriesSurrogate> by lazy { ImagingStudySeriesSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements and uses the serial name "Series".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Series", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImagingStudy.Series = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImagingStudy.Series) {
    surrogateSerializer.serialize(encoder, ImagingStudySeriesSurrogate.fromModel(value))
  }
}
