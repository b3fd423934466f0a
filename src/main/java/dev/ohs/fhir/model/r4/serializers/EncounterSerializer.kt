/*
 * Serializes Encounter at the top level. It decodes an EncounterSurrogate and converts it with
 * toModel, and it encodes by building a surrogate with fromModel and writing that.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.surrogates.EncounterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterSerializer : KSerializer<Encounter> {
  internal val surrogateSerializer: KSerializer<EncounterSurrogate> by lazy {
    EncounterSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Wraps the surrogate descriptor under the name "Encounter", keeping its elements and their
    // order unchanged.
    SerialDescriptor("Encounter", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Encounter {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Encounter) {
    val surrogate = EncounterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
