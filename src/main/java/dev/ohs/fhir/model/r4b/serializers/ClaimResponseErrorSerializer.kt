/*
 * Maps ClaimResponse.Error to and from ClaimResponseErrorSurrogate, which does the actual
 * encoding: serialize converts the model with fromModel before writing, and deserialize reads a
 * surrogate and then calls toModel on it. Only the generic Encoder and Decoder are used, so no
 * format check is made.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.surrogates.ClaimResponseErrorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseErrorSerializer : KSerializer<ClaimResponse.Error> {
  internal val surrogateSerializer: KSerializer<ClaimResponseErrorSurrogate> by lazy { ClaimResponseErrorSurrogate.serializer() }

  /**
   * Renames the surrogate's descriptor to Error; the first access also initializes the lazy
   * surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Error", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Error = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Error) {
    surrogateSerializer.serialize(encoder, ClaimResponseErrorSurrogate.fromModel(value))
  }
}
