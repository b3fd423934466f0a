/*
 * Maps ImagingSelection.Instance to ImagingSelectionInstanceSurrogate and back, and hands every
 * encode and decode to the surrogate's serializer. Nothing format-specific happens here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImagingSelection
import dev.ohs.fhir.model.r5.surrogates.ImagingSelectionInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingSelectionInstanceSerializer : KSerializer<ImagingSelection.Instance> {
  internal val surrogateSerializer by lazy { ImagingSelectionInstanceSurrogate.serializer() }

  /**
   * Only the innermost name "Instance" serves as the serial name.
   * ImagingStudySeriesInstanceSerializer gives its descriptor the same string.
   */
  override val descriptor by lazy { SerialDescriptor("Instance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImagingSelection.Instance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImagingSelection.Instance) {
    surrogateSerializer.serialize(encoder, ImagingSelectionInstanceSurrogate.fromModel(value))
  }
}
