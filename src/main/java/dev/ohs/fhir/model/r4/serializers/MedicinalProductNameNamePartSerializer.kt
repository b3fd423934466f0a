/*
 * Converts MedicinalProduct.Name.NamePart through the generated
 * MedicinalProductNameNamePartSurrogate serializer, with no format check. Decoding finishes with
 * toModel and encoding begins with fromModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductNameNamePartSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductNameNamePartSerializer : KSerializer<MedicinalProduct.Name.NamePart> {
  internal val surrogateSerializer: KSerializer<MedicinalProductNameNamePartSurrogate> by lazy {
    MedicinalProductNameNamePartSurrogate.serializer()
  }

  /**
   * Serial name "NamePart" over the surrogate's layout; built lazily on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("NamePart", surrogateSerializer.descriptor)
  }

  /**
   * Errors from decoding or from toModel propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): MedicinalProduct.Name.NamePart {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProduct.Name.NamePart) {
    val surrogate = MedicinalProductNameNamePartSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
