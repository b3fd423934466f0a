/*
 * Converts a Claim to and from any kotlinx format through ClaimSurrogate. fromModel and toModel
 * translate between the model and the surrogate, and the surrogate's generated serializer reads
 * and writes the fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimSerializer : KSerializer<Claim> {
  /**
   * Created lazily when first needed.
   */
  internal val surrogateSerializer: KSerializer<ClaimSurrogate> by lazy {
    ClaimSurrogate.serializer()
  }

  /**
   * Uses the serial name "Claim" with the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Claim", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim) {
    val surrogate = ClaimSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
