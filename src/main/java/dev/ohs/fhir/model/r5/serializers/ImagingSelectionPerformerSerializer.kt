/*
 * Delegates ImagingSelection.Performer to ImagingSelectionPerformerSurrogate, converting with
 * fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImagingSelection
import dev.ohs.fhir.model.r5.surrogates.ImagingSelectionPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingSelectionPerformerSerializer : KSerializer<ImagingSelection.Performer> {
  internal val surrogateSerializer by lazy { ImagingSelectionPerformerSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  /**
   * The whole surrogate is decoded before conversion. Any error raised by the surrogate serializer
   * propagates before toModel runs.
   */
  override fun deserialize(decoder: Decoder): ImagingSelection.Performer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImagingSelection.Performer) {
    surrogateSerializer.serialize(encoder, ImagingSelectionPerformerSurrogate.fromModel(value))
  }
}
