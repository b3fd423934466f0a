/*
 * Handles Dosage.AsNeeded in any format by swapping it for DosageAsNeededSurrogate, decoding via
 * toModel and encoding via fromModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.surrogates.DosageAsNeededSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DosageAsNeededSerializer : KSerializer<Dosage.AsNeeded> {
  internal val surrogateSerializer: KSerializer<DosageAsNeededSurrogate> by lazy { DosageAsNeededSurrogate.serializer() }

  /**
   * Same structure as the surrogate descriptor under the serial name "AsNeeded"; both properties
   * are built only on first access, not when the object loads.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("AsNeeded", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Dosage.AsNeeded = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Dosage.AsNeeded) {
    surrogateSerializer.serialize(encoder, DosageAsNeededSurrogate.fromModel(value))
  }
}
