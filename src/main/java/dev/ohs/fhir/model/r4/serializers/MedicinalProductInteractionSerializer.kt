/*
 * Converts MedicinalProductInteraction by handing the received decoder or encoder straight to the
 * generated MedicinalProductInteractionSurrogate serializer, with no format check. toModel maps
 * after decoding and fromModel maps before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductInteraction
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductInteractionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductInteractionSerializer : KSerializer<MedicinalProductInteraction> {
  internal val surrogateSerializer: KSerializer<MedicinalProductInteractionSurrogate> by lazy {
    MedicinalProductInteractionSurrogate.serializer()
  }

  /**
   * Surrogate layout under the name "MedicinalProductInteraction"; the lazy delegate defers
   * building it.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicinalProductInteraction", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProductInteraction {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductInteraction) {
    val surrogate = MedicinalProductInteractionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
