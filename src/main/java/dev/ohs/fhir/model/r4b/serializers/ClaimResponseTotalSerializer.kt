/*
 * Converts ClaimResponse.Total to ClaimResponseTotalSurrogate for writing and back from it after
 * reading. Every field-level decision is left to the surrogate's serializer and to its fromModel
 * and toModel functions.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseTotalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseTotalSerializer : KSerializer<ClaimResponse.Total> {
  internal val surrogateSerializer: KSerializer<ClaimResponseTotalSurrogate> by lazy { ClaimResponseTotalSurrogate.serializer() }

  /**
   * Attaches the name Total to the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Total", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Total = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Total) {
    surrogateSerializer.serialize(encoder, ClaimResponseTotalSurrogate.fromModel(value))
  }
}
