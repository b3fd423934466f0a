/*
 * Serializes Signature through SignatureSurrogate: fromModel before encoding and toModel after
 * decoding, with the generated serializer doing the rest.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.surrogates.SignatureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SignatureSerializer : KSerializer<Signature> {
  /**
   * Fetched lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<SignatureSurrogate> by lazy { SignatureSurrogate.serializer() }

  /**
   * Uses the surrogate's structure under the name "Signature".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Signature", surrogateSerializer.descriptor) }

  /**
   * Any decoder format is accepted, because the work is passed to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): Signature = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Signature) {
    surrogateSerializer.serialize(encoder, SignatureSurrogate.fromModel(value))
  }
}
