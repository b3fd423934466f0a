/*
 * Serializes the ImagingSelection resource through ImagingSelectionSurrogate by plain delegation.
 * Unlike ImmunizationSerializer, it neither requires JSON nor strips a "resourceType" key.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImagingSelection
import dev.ohs.fhir.model.r5.surrogates.ImagingSelectionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingSelectionSerializer : KSerializer<ImagingSelection> {
  internal val surrogateSerializer by lazy { ImagingSelectionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("ImagingSelection", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImagingSelection =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs first, so the encoder only ever sees the surrogate's structure, never the
   * model's.
   */
  override fun serialize(encoder: Encoder, value: ImagingSelection) {
    surrogateSerializer.serialize(encoder, ImagingSelectionSurrogate.fromModel(value))
  }
}
