/*
 * Serializes AllergyIntolerance.Onset through a surrogate, converting with fromModel and toModel
 * around the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AllergyIntolerance
import dev.ohs.fhir.model.r4b.surrogates.AllergyIntoleranceOnsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AllergyIntoleranceOnsetSerializer : KSerializer<AllergyIntolerance.Onset> {
  internal val surrogateSerializer: KSerializer<AllergyIntoleranceOnsetSurrogate> by lazy { AllergyIntoleranceOnsetSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Onset", surrogateSerializer.descriptor) }

  /**
   * The decoded surrogate is turned into the Onset model with toModel. No format check is made
   * here.
   */
  override fun deserialize(decoder: Decoder): AllergyIntolerance.Onset = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AllergyIntolerance.Onset) {
    surrogateSerializer.serialize(encoder, AllergyIntoleranceOnsetSurrogate.fromModel(value))
  }
}
