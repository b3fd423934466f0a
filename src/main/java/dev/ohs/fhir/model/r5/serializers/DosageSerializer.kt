/*
 * Maps Dosage to DosageSurrogate for writing and back for reading, relying on the surrogate's
 * generated serializer for every field and working with any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.surrogates.DosageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DosageSerializer : KSerializer<Dosage> {
  internal val surrogateSerializer by lazy { DosageSurrogate.serializer() }

  /**
   * Descriptor named Dosage, with the surrogate's structure.
   */
  override val descriptor by lazy { SerialDescriptor("Dosage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Dosage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Dosage) {
    surrogateSerializer.serialize(encoder, DosageSurrogate.fromModel(value))
  }
}
