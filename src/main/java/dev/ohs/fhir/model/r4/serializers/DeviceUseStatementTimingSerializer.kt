/*
 * Handles DeviceUseStatement.Timing by delegating to DeviceUseStatementTimingSurrogate's generated
 * serializer, with fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceUseStatement
import dev.ohs.fhir.model.r4.surrogates.DeviceUseStatementTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceUseStatementTimingSerializer : KSerializer<DeviceUseStatement.Timing> {
  /**
   * Built lazily, so the surrogate serializer is created only when this object is first used for
   * serialization or a descriptor lookup.
   */
  internal val surrogateSerializer: KSerializer<DeviceUseStatementTimingSurrogate> by lazy {
    DeviceUseStatementTimingSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Timing", surrogateSerializer.descriptor)
  }

  /**
   * A plain decode: no JSON tree or key reshaping happens at this level.
   */
  override fun deserialize(decoder: Decoder): DeviceUseStatement.Timing {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DeviceUseStatement.Timing) {
    val surrogate = DeviceUseStatementTimingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
