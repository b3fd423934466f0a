/*
 * Handles MedicinalProductPackaged.PackageItem by routing every encode and decode through the
 * generated serializer of its surrogate type. It converts with fromModel on the way out and
 * toModel on the way in.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductPackaged
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductPackagedPackageItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductPackagedPackageItemSerializer :
  KSerializer<MedicinalProductPackaged.PackageItem> {
  internal val surrogateSerializer by
    lazy { MedicinalProductPackagedPackageItemSurrogate.serializer() }

  /**
   * Copies the surrogate's descriptor under the serial name "PackageItem", so the element layout
   * stays identical to the surrogate's.
   */
  override val descriptor by
    lazy { SerialDescriptor("PackageItem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicinalProductPackaged.PackageItem {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductPackaged.PackageItem) {
    surrogateSerializer.serialize(
      encoder,
      MedicinalProductPackagedPackageItemSurrogate.fromModel(value)
    )
  }
}
