/*
 * Serializes MedicinalProductPackaged without encoding any fields itself. On the way out it hands
 * a surrogate built by fromModel to the surrogate's serializer. On the way in it turns the decoded
 * surrogate back into the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductPackaged
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductPackagedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductPackagedSerializer : KSerializer<MedicinalProductPackaged> {
  internal val surrogateSerializer by lazy { MedicinalProductPackagedSurrogate.serializer() }

  override val descriptor by
    lazy { SerialDescriptor("MedicinalProductPackaged", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicinalProductPackaged {
    // Any decoding error from the surrogate serializer is not caught here. toModel runs only after
    // decoding has finished.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductPackaged) {
    surrogateSerializer.serialize(encoder, MedicinalProductPackagedSurrogate.fromModel(value))
  }
}
