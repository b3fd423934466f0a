/*
 * Converts MedicinalProduct.Name by delegating to the generated serializer of
 * MedicinalProductNameSurrogate, passing the decoder or encoder on unchanged. toModel maps after
 * decoding and fromModel maps before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductNameSerializer : KSerializer<MedicinalProduct.Name> {
  internal val surrogateSerializer: KSerializer<MedicinalProductNameSurrogate> by lazy {
    MedicinalProductNameSurrogate.serializer()
  }

  /**
   * Surrogate layout renamed "Name"; created lazily on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Name", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProduct.Name {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProduct.Name) {
    val surrogate = MedicinalProductNameSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
