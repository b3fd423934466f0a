/*
 * Converts ClaimResponse.Total to and from any kotlinx format through ClaimResponseTotalSurrogate.
 * The generated surrogate serializer does the field work, and toModel and fromModel translate at
 * each end.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.surrogates.ClaimResponseTotalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseTotalSerializer : KSerializer<ClaimResponse.Total> {
  /**
   * Resolved lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<ClaimResponseTotalSurrogate> by lazy {
    ClaimResponseTotalSurrogate.serializer()
  }

  /**
   * The descriptor carries the serial name "Total" over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Total", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ClaimResponse.Total {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel builds the surrogate that the generated serializer then writes.
   */
  override fun serialize(encoder: Encoder, value: ClaimResponse.Total) {
    val surrogate = ClaimResponseTotalSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
