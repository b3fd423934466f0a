/*
 * Reads and writes MedicinalProductDefinition.Contact through its surrogate with any format. It
 * converts with fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.surrogates.MedicinalProductDefinitionContactSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionContactSerializer : KSerializer<MedicinalProductDefinition.Contact> {
  /**
   * Built on first use through lazy. descriptor reads it, so the first descriptor access builds it
   * too.
   */
  internal val surrogateSerializer by lazy { MedicinalProductDefinitionContactSurrogate.serializer() }

  /**
   * Uses the name Contact over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Contact", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Contact =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.Contact) {
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionContactSurrogate.fromModel(value))
  }
}
