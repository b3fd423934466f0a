/*
 * Converts ClaimResponse.Insurance to and from any kotlinx format through
 * ClaimResponseInsuranceSurrogate. Encoding calls fromModel and then the surrogate serializer, and
 * decoding reverses that with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseInsuranceSerializer : KSerializer<ClaimResponse.Insurance> {
  /**
   * Built lazily the first time descriptor, serialize or deserialize needs it.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseInsuranceSurrogate> by lazy {
    ClaimResponseInsuranceSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor under the serial name "Insurance".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Insurance", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate serializer reads the fields, and toModel turns the result into the model type.
   */
  override fun deserialize(decoder: Decoder): ClaimResponse.Insurance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ClaimResponse.Insurance) {
    val surrogate = ClaimResponseInsuranceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
