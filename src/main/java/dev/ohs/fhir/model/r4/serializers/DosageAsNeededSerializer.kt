/*
 * Converts Dosage.AsNeeded to and from any serial format through DosageAsNeededSurrogate. Writing
 * maps the value with fromModel and emits the surrogate; reading decodes a surrogate and maps it
 * back with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.surrogates.DosageAsNeededSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DosageAsNeededSerializer : KSerializer<Dosage.AsNeeded> {
  internal val surrogateSerializer: KSerializer<DosageAsNeededSurrogate> by lazy {
    DosageAsNeededSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Serial name "AsNeeded" over the surrogate's elements, built on first access.
    SerialDescriptor("AsNeeded", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Dosage.AsNeeded {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Dosage.AsNeeded) {
    val surrogate = DosageAsNeededSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
