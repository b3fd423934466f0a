/*
 * Serializes Procedure.FocalDevice via ProcedureFocalDeviceSurrogate. On write, the model goes
 * through fromModel into the surrogate's serializer; on read, the decoded surrogate goes through
 * toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Procedure
import dev.ohs.fhir.model.r5.surrogates.ProcedureFocalDeviceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedureFocalDeviceSerializer : KSerializer<Procedure.FocalDevice> {
  internal val surrogateSerializer by lazy { ProcedureFocalDeviceSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("FocalDevice", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Procedure.FocalDevice {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Procedure.FocalDevice) {
    // The return only passes on Unit from the surrogate serializer; the encoder receives exactly
    // what the surrogate writes.
    return surrogateSerializer.serialize(encoder, ProcedureFocalDeviceSurrogate.fromModel(value))
  }
}
