/*
 * Serializes ImagingStudy.Series.Performer through ImagingStudySeriesPerformerSurrogate, passing
 * the caller's encoder or decoder straight to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImagingStudy
import dev.ohs.fhir.model.r4b.surrogates.ImagingStudySeriesPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingStudySeriesPerformerSerializer : KSerializer<ImagingStudy.Series.Performer> {
  internal val surrogateSerializer: KSerializer<ImagingStudySeriesPerformerSurrogate> by lazy { ImagingStudySeriesPerformerSurrogate.serializer() }

  /**
   * Reuses the surrogate's elements under the name "Performer".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  /**
   * Works for any Decoder, because this path has no JSON check.
   */
  override fun deserialize(decoder: Decoder): ImagingStudy.Series.Performer = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before anything is written.
   */
  override fun serialize(encoder: Encoder, value: ImagingStudy.Series.Performer) {
    surrogateSerializer.serialize(encoder, ImagingStudySeriesPerformerSurrogate.fromModel(value))
  }
}
