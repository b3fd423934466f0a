/*
 * Reads and writes ImagingSelection.Instance.ImageRegion3D through
 * ImagingSelectionInstanceImageRegion3DSurrogate: serialize maps the model with fromModel, and
 * deserialize decodes a surrogate and calls toModel on it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImagingSelection
import dev.ohs.fhir.model.r5.surrogates.ImagingSelectionInstanceImageRegion3DSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingSelectionInstanceImageRegion3DSerializer : KSerializer<ImagingSelection.Instance.ImageRegion3D> {
  internal val surrogateSerializer by lazy { ImagingSelectionInstanceImageRegion3DSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the serial name "ImageRegion3D", so the element layout
   * is exactly the surrogate's. Reading this lazy value also forces surrogateSerializer to be
   * built.
   */
  override val descriptor by lazy { SerialDescriptor("ImageRegion3D", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImagingSelection.Instance.ImageRegion3D =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImagingSelection.Instance.ImageRegion3D) {
    surrogateSerializer.serialize(encoder, ImagingSelectionInstanceImageRegion3DSurrogate.fromModel(value))
  }
}
