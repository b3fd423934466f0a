/*
 * Serializes Procedure.FocalDevice through ProcedureFocalDeviceSurrogate; the only work done here
 * is the fromModel and toModel conversions around the surrogate serializer's own read and write.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Procedure
import dev.ohs.fhir.model.r4.surrogates.ProcedureFocalDeviceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedureFocalDeviceSerializer : KSerializer<Procedure.FocalDevice> {
  internal val surrogateSerializer: KSerializer<ProcedureFocalDeviceSurrogate> by lazy {
    ProcedureFocalDeviceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name "FocalDevice" replaces the surrogate's name, and the element list is the
    // surrogate's.
    SerialDescriptor("FocalDevice", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Procedure.FocalDevice {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Procedure.FocalDevice) {
    // fromModel runs before anything is written, so a failing conversion leaves the encoder
    // untouched.
    val surrogate = ProcedureFocalDeviceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
