/*
 * Serializes AllergyIntolerance.Reaction by converting it to and from a surrogate and letting the
 * surrogate's serializer do the encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AllergyIntolerance
import dev.ohs.fhir.model.r4b.surrogates.AllergyIntoleranceReactionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AllergyIntoleranceReactionSerializer : KSerializer<AllergyIntolerance.Reaction> {
  internal val surrogateSerializer: KSerializer<AllergyIntoleranceReactionSurrogate> by lazy { AllergyIntoleranceReactionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Reaction", surrogateSerializer.descriptor) }

  /**
   * Decodes with the passed decoder and then maps the surrogate back to the model with toModel.
   */
  override fun deserialize(decoder: Decoder): AllergyIntolerance.Reaction = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AllergyIntolerance.Reaction) {
    surrogateSerializer.serialize(encoder, AllergyIntoleranceReactionSurrogate.fromModel(value))
  }
}
