/*
 * Serializes ImagingSelection.Instance.ImageRegion2D by converting it to and from
 * ImagingSelectionInstanceImageRegion2DSurrogate. The surrogate's own serializer does all the
 * encoding, so whatever format that serializer supports works here too.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImagingSelection
import dev.ohs.fhir.model.r5.surrogates.ImagingSelectionInstanceImageRegion2DSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingSelectionInstanceImageRegion2DSerializer : KSerializer<ImagingSelection.Instance.ImageRegion2D> {
  /**
   * Built on first access and then reused by both directions. Being internal, it is reachable from
   * elsewhere in the module without going through the model conversion.
   */
  internal val surrogateSerializer by lazy { ImagingSelectionInstanceImageRegion2DSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("ImageRegion2D", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImagingSelection.Instance.ImageRegion2D =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImagingSelection.Instance.ImageRegion2D) {
    surrogateSerializer.serialize(encoder, ImagingSelectionInstanceImageRegion2DSurrogate.fromModel(value))
  }
}
