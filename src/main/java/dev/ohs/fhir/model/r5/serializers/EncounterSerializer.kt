/*
 * Serializes the Encounter resource through EncounterSurrogate, with fromModel on write and
 * toModel on read, in any kotlinx format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.surrogates.EncounterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EncounterSerializer : KSerializer<Encounter> {
  internal val surrogateSerializer by lazy { EncounterSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Encounter", surrogateSerializer.descriptor) }

  /**
   * Unlike ElementDefinitionSerializer, this path does no resourceType removal and no key
   * rewriting.
   */
  override fun deserialize(decoder: Decoder): Encounter =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Encounter) {
    surrogateSerializer.serialize(encoder, EncounterSurrogate.fromModel(value))
  }
}
