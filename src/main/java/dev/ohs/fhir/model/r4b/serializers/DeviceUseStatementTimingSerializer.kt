/*
 * Handles DeviceUseStatement.Timing by converting to and from DeviceUseStatementTimingSurrogate
 * with fromModel and toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceUseStatement
import dev.ohs.fhir.model.r4b.surrogates.DeviceUseStatementTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceUseStatementTimingSerializer : KSerializer<DeviceUseStatement.Timing> {
  internal val surrogateSerializer: KSerializer<DeviceUseStatementTimingSurrogate> by lazy { DeviceUseStatementTimingSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Timing", surrogateSerializer.descriptor) }

  /**
   * No JSON cast is made, so any format's Decoder works, and the surrogate's generated serializer
   * reads the fields.
   */
  override fun deserialize(decoder: Decoder): DeviceUseStatement.Timing = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceUseStatement.Timing) {
    surrogateSerializer.serialize(encoder, DeviceUseStatementTimingSurrogate.fromModel(value))
  }
}
