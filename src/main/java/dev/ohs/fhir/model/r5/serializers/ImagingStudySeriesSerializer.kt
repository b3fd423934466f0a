/*
 * Converts ImagingStudy.Series to and from its wire form by handing the work to the generated
 * serializer of ImagingStudySeriesSurrogate. Writing maps the model through fromModel first, and
 * reading calls toModel on the decoded surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImagingStudy
import dev.ohs.fhir.model.r5.surrogates.ImagingStudySeriesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImagingStudySeriesSerializer : KSerializer<ImagingStudy.Series> {
  internal val surrogateSerializer by lazy { ImagingStudySeriesSurrogate.serializer() }

  /**
   * Reports the name "Series" but keeps the surrogate's element layout, and is built lazily on
   * first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Series", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: ImagingStudy.Series) {
    surrogateSerializer.serialize(encoder, ImagingStudySeriesSurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): ImagingStudy.Series {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
