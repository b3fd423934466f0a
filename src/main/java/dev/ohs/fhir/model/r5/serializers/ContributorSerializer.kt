/*
 * Serializes Contributor by converting it to ContributorSurrogate and back, with the surrogate's
 * generated serializer doing all reading and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contributor
import dev.ohs.fhir.model.r5.surrogates.ContributorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContributorSerializer : KSerializer<Contributor> {
  /**
   * The surrogate's generated serializer, obtained lazily and shared by descriptor, deserialize
   * and serialize.
   */
  internal val surrogateSerializer by lazy { ContributorSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Contributor", surrogateSerializer.descriptor) }

  /**
   * toModel runs on the fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): Contributor =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contributor) {
    surrogateSerializer.serialize(encoder, ContributorSurrogate.fromModel(value))
  }
}
