/*
 * Serializes RegulatedAuthorization by delegating to its surrogate's serializer, converting with
 * fromModel when writing and with toModel when reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RegulatedAuthorization
import dev.ohs.fhir.model.r5.surrogates.RegulatedAuthorizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RegulatedAuthorizationSerializer : KSerializer<RegulatedAuthorization> {
  internal val surrogateSerializer by lazy { RegulatedAuthorizationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("RegulatedAuthorization", surrogateSerializer.descriptor) }

  /**
   * Decoding goes straight through the given decoder with no JSON-only step, so this works for any
   * format the surrogate serializer supports.
   */
  override fun deserialize(decoder: Decoder): RegulatedAuthorization =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RegulatedAuthorization) {
    surrogateSerializer.serialize(encoder, RegulatedAuthorizationSurrogate.fromModel(value))
  }
}
