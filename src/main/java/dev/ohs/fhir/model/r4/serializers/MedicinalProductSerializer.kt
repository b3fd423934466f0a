/*
 * Converts MedicinalProduct by handing whatever Encoder or Decoder it gets directly to the
 * generated MedicinalProductSurrogate serializer, with no format check. toModel builds the model
 * from the decoded surrogate, and fromModel builds the surrogate to encode.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductSerializer : KSerializer<MedicinalProduct> {
  internal val surrogateSerializer: KSerializer<MedicinalProductSurrogate> by lazy {
    MedicinalProductSurrogate.serializer()
  }

  /**
   * Serial name "MedicinalProduct" over the surrogate's layout; the lazy delegate builds it on
   * first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicinalProduct", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProduct {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProduct) {
    val surrogate = MedicinalProductSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
