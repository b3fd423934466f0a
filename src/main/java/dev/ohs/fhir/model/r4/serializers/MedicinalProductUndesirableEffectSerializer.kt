/*
 * Serializes MedicinalProductUndesirableEffect by handing all work to its surrogate's serializer.
 * Values are mapped with fromModel before encoding and with toModel after decoding. No JSON
 * reshaping is done, so the object works with whichever kotlinx.serialization format the surrogate
 * serializer supports.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductUndesirableEffect
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductUndesirableEffectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductUndesirableEffectSerializer : KSerializer<MedicinalProductUndesirableEffect> {
  internal val surrogateSerializer: KSerializer<MedicinalProductUndesirableEffectSurrogate> by lazy {
    MedicinalProductUndesirableEffectSurrogate.serializer()
  }

  /**
   * Reuses the surrogate's structure under the serial name MedicinalProductUndesirableEffect,
   * built lazily like the surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicinalProductUndesirableEffect", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProductUndesirableEffect {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductUndesirableEffect) {
    val surrogate = MedicinalProductUndesirableEffectSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
