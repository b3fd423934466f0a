/*
 * Converts MedicinalProductIndication by passing the received decoder or encoder directly to the
 * generated MedicinalProductIndicationSurrogate serializer, with no format check. toModel maps
 * after decoding and fromModel maps before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductIndication
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductIndicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductIndicationSerializer : KSerializer<MedicinalProductIndication> {
  internal val surrogateSerializer: KSerializer<MedicinalProductIndicationSurrogate> by lazy {
    MedicinalProductIndicationSurrogate.serializer()
  }

  /**
   * Surrogate layout renamed "MedicinalProductIndication"; the lazy delegate defers building it.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicinalProductIndication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProductIndication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductIndication) {
    val surrogate = MedicinalProductIndicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
