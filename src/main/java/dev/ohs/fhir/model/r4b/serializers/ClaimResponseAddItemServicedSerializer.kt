/*
 * Converts ClaimResponse.AddItem.Serviced for any format through its surrogate: decode then
 * toModel when reading, fromModel then encode when writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseAddItemServicedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseAddItemServicedSerializer : KSerializer<ClaimResponse.AddItem.Serviced> {
  /**
   * Built on first use and reused after that.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseAddItemServicedSurrogate> by lazy { ClaimResponseAddItemServicedSurrogate.serializer() }

  /**
   * The surrogate's layout under the serial name Serviced.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Serviced", surrogateSerializer.descriptor) }

  /**
   * Reads from the decoder directly, with no JSON check and no resourceType removal.
   */
  override fun deserialize(decoder: Decoder): ClaimResponse.AddItem.Serviced = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.AddItem.Serviced) {
    surrogateSerializer.serialize(encoder, ClaimResponseAddItemServicedSurrogate.fromModel(value))
  }
}
