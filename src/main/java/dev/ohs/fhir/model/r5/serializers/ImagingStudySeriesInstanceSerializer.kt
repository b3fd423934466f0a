/*
 * Converts ImagingStudy.Series.Instance to ImagingStudySeriesInstanceSurrogate for writing and
 * back for reading. All encoding work belongs to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImagingStudy
import dev.ohs.fhir.model.r5.surrogates.ImagingStudySeriesInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingStudySeriesInstanceSerializer : KSerializer<ImagingStudy.Series.Instance> {
  internal val surrogateSerializer by lazy { ImagingStudySeriesInstanceSurrogate.serializer() }

  /**
   * The serial name is just "Instance", the same string ImagingSelectionInstanceSerializer uses,
   * even though the two model types differ.
   */
  override val descriptor by lazy { SerialDescriptor("Instance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImagingStudy.Series.Instance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImagingStudy.Series.Instance) {
    surrogateSerializer.serialize(encoder, ImagingStudySeriesInstanceSurrogate.fromModel(value))
  }
}
