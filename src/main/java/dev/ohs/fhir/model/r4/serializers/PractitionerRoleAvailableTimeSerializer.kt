/*
 * Reads and writes PractitionerRole.AvailableTime by converting it to
 * PractitionerRoleAvailableTimeSurrogate and letting that type's generated serializer handle the
 * encoder or decoder directly. No key is removed and nothing is flattened, so the surrogate's own
 * field layout is what appears in the output.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PractitionerRole
import dev.ohs.fhir.model.r4.surrogates.PractitionerRoleAvailableTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerRoleAvailableTimeSerializer : KSerializer<PractitionerRole.AvailableTime> {
  internal val surrogateSerializer: KSerializer<PractitionerRoleAvailableTimeSurrogate> by lazy {
    PractitionerRoleAvailableTimeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Shares the surrogate's elements, renamed "AvailableTime".
    SerialDescriptor("AvailableTime", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): PractitionerRole.AvailableTime {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PractitionerRole.AvailableTime) {
    val surrogate = PractitionerRoleAvailableTimeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
