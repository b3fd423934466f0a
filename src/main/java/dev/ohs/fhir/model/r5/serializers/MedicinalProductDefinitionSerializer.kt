/*
 * Reads and writes the MedicinalProductDefinition resource through its surrogate. Any decoder
 * format is accepted, and the input goes straight to the surrogate serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.surrogates.MedicinalProductDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionSerializer : KSerializer<MedicinalProductDefinition> {
  internal val surrogateSerializer by lazy { MedicinalProductDefinitionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("MedicinalProductDefinition", surrogateSerializer.descriptor) }

  /**
   * Unlike MessageDefinitionSerializer, no resourceType key is removed here, so the surrogate
   * serializer sees the input exactly as it arrives.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductDefinition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition) {
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionSurrogate.fromModel(value))
  }
}
