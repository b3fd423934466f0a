/*
 * Converts Claim.Item.Serviced to and from its encoded form through the generated serializer of
 * ClaimItemServicedSurrogate. Writing maps the model with fromModel, and reading maps the
 * surrogate back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimItemServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimItemServicedSerializer : KSerializer<Claim.Item.Serviced> {
  internal val surrogateSerializer by lazy { ClaimItemServicedSurrogate.serializer() }

  /**
   * The descriptor copies the surrogate's structure under the serial name "Serviced". Lazy
   * creation means the surrogate serializer is built only when first used.
   */
  override val descriptor by lazy { SerialDescriptor("Serviced", surrogateSerializer.descriptor) }

  /**
   * Decoding reads the surrogate with the decoder it is given. Nothing here checks the format, so
   * any format the surrogate serializer handles reaches toModel.
   */
  override fun deserialize(decoder: Decoder): Claim.Item.Serviced =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Item.Serviced) {
    surrogateSerializer.serialize(encoder, ClaimItemServicedSurrogate.fromModel(value))
  }
}
