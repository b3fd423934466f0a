/*
 * Serializes Encounter by swapping it for EncounterSurrogate: fromModel before writing, toModel
 * after reading, in any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.surrogates.EncounterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterSerializer : KSerializer<Encounter> {
  internal val surrogateSerializer: KSerializer<EncounterSurrogate> by lazy { EncounterSurrogate.serializer() }

  /**
   * The surrogate's structure under the serial name "Encounter", computed on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Encounter", surrogateSerializer.descriptor) }

  /**
   * Decoding errors come from the surrogate serializer, before toModel runs.
   */
  override fun deserialize(decoder: Decoder): Encounter = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter) {
    surrogateSerializer.serialize(encoder, EncounterSurrogate.fromModel(value))
  }
}
