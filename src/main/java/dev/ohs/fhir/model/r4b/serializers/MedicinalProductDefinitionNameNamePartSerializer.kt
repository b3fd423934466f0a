/*
 * Maps MedicinalProductDefinition.Name.NamePart to and from
 * MedicinalProductDefinitionNameNamePartSurrogate so that the surrogate's generated serializer
 * handles the encoded form in both directions.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.MedicinalProductDefinitionNameNamePartSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionNameNamePartSerializer : KSerializer<MedicinalProductDefinition.Name.NamePart> {
  internal val surrogateSerializer: KSerializer<MedicinalProductDefinitionNameNamePartSurrogate> by lazy { MedicinalProductDefinitionNameNamePartSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements under the serial name NamePart.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("NamePart", surrogateSerializer.descriptor) }

  /**
   * Decoding happens in the surrogate's serializer; only the final toModel step is done here.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Name.NamePart = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.Name.NamePart) {
    // fromModel runs before the encoder is touched.
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionNameNamePartSurrogate.fromModel(value))
  }
}
