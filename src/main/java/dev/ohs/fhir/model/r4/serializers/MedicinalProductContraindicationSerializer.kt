/*
 * Converts MedicinalProductContraindication by delegating to the generated
 * MedicinalProductContraindicationSurrogate serializer with the decoder or encoder it is given.
 * toModel turns a decoded surrogate into the model, and fromModel builds the surrogate before
 * encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductContraindication
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductContraindicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductContraindicationSerializer : KSerializer<MedicinalProductContraindication> {
  internal val surrogateSerializer: KSerializer<MedicinalProductContraindicationSurrogate> by lazy {
    MedicinalProductContraindicationSurrogate.serializer()
  }

  /**
   * Surrogate layout under the name "MedicinalProductContraindication"; built lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicinalProductContraindication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProductContraindication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductContraindication) {
    val surrogate = MedicinalProductContraindicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
