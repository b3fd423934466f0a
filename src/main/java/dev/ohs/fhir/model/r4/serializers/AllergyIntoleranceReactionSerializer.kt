/*
 * Converts an allergy reaction model to and from its surrogate form, so that encoding and decoding
 * are both delegated to the surrogate's generated serializer, with one conversion step on each
 * side.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AllergyIntolerance
import dev.ohs.fhir.model.r4.surrogates.AllergyIntoleranceReactionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AllergyIntoleranceReactionSerializer : KSerializer<AllergyIntolerance.Reaction> {
  internal val surrogateSerializer by lazy { AllergyIntoleranceReactionSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but reports the serial name "Reaction", and is built on
   * first access.
   */
  override val descriptor by lazy { SerialDescriptor("Reaction", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AllergyIntolerance.Reaction =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AllergyIntolerance.Reaction) =
    surrogateSerializer.serialize(encoder, AllergyIntoleranceReactionSurrogate.fromModel(value))
}
