/*
 * Bridges Procedure.FocalDevice and ProcedureFocalDeviceSurrogate for serialization. Decoding
 * hands the decoder to the surrogate's serializer and converts the result with toModel. Encoding
 * runs fromModel first and then serializes the surrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Procedure
import dev.ohs.fhir.model.r4b.surrogates.ProcedureFocalDeviceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedureFocalDeviceSerializer : KSerializer<Procedure.FocalDevice> {
  internal val surrogateSerializer: KSerializer<ProcedureFocalDeviceSurrogate> by lazy { ProcedureFocalDeviceSurrogate.serializer() }

  /**
   * The name "FocalDevice" is attached to the surrogate's descriptor, so both share one field
   * layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("FocalDevice", surrogateSerializer.descriptor) }

  /**
   * Failures from decoding or from toModel propagate unchanged.
   */
  override fun deserialize(decoder: Decoder): Procedure.FocalDevice = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Procedure.FocalDevice) {
    surrogateSerializer.serialize(encoder, ProcedureFocalDeviceSurrogate.fromModel(value))
  }
}
