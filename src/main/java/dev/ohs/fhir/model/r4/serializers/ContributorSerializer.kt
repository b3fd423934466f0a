/*
 * Serializes Contributor by turning it into a ContributorSurrogate with fromModel and writing
 * that. It reads by decoding a ContributorSurrogate and calling toModel. No format-specific
 * handling occurs.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contributor
import dev.ohs.fhir.model.r4.surrogates.ContributorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContributorSerializer : KSerializer<Contributor> {
  /**
   * Created on first use; the descriptor and both methods share this one instance.
   */
  internal val surrogateSerializer: KSerializer<ContributorSurrogate> by lazy {
    ContributorSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Contributor", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contributor {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Contributor) {
    val surrogate = ContributorSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
