/*
 * Handles the nested ImagingStudy.Series.Instance type through
 * ImagingStudySeriesInstanceSurrogate. Its generated serializer handles the fields, and the
 * conversion goes through toModel() on read and fromModel() on write. Both surrogateSerializer and
 * descriptor are created lazily on first use.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImagingStudy
import dev.ohs.fhir.model.r4.surrogates.ImagingStudySeriesInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingStudySeriesInstanceSerializer : KSerializer<ImagingStudy.Series.Instance> {
  internal val surrogateSerializer by lazy { ImagingStudySeriesInstanceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // The descriptor reports only the short serial name "Instance", not the full nested path,
    // while keeping the surrogate's elements.
    SerialDescriptor("Instance", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImagingStudy.Series.Instance {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ImagingStudy.Series.Instance) {
    surrogateSerializer.serialize(encoder, ImagingStudySeriesInstanceSurrogate.fromModel(value))
  }
}
