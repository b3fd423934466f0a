/*
 * Serializes the top-level Contributor type by mapping it to ContributorSurrogate and delegating
 * to that surrogate's generated serializer. Decoding goes the other way through toModel, and no
 * format restriction applies.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contributor
import dev.ohs.fhir.model.r4b.surrogates.ContributorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContributorSerializer : KSerializer<Contributor> {
  internal val surrogateSerializer: KSerializer<ContributorSurrogate> by lazy { ContributorSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name "Contributor".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Contributor", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contributor = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contributor) {
    surrogateSerializer.serialize(encoder, ContributorSurrogate.fromModel(value))
  }
}
