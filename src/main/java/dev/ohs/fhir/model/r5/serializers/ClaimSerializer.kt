/*
 * Serializes the Claim resource through ClaimSurrogate. Writing converts the model with fromModel,
 * and reading rebuilds it with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimSerializer : KSerializer<Claim> {
  internal val surrogateSerializer by lazy { ClaimSurrogate.serializer() }

  /**
   * The descriptor wraps the surrogate's layout under the serial name "Claim" and is evaluated
   * lazily.
   */
  override val descriptor by lazy { SerialDescriptor("Claim", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim) {
    surrogateSerializer.serialize(encoder, ClaimSurrogate.fromModel(value))
  }
}
