/*
 * Serializes PractitionerRole.AvailableTime through PractitionerRoleAvailableTimeSurrogate, the
 * only layer that knows the field layout. Decoding produces a surrogate and then converts it with
 * toModel. Encoding converts with fromModel and then hands the surrogate to its serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PractitionerRole
import dev.ohs.fhir.model.r4b.surrogates.PractitionerRoleAvailableTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerRoleAvailableTimeSerializer : KSerializer<PractitionerRole.AvailableTime> {
  /**
   * Created lazily, on first access rather than when the object is loaded.
   */
  internal val surrogateSerializer: KSerializer<PractitionerRoleAvailableTimeSurrogate> by lazy { PractitionerRoleAvailableTimeSurrogate.serializer() }

  /**
   * Gives the surrogate's descriptor the serial name "AvailableTime".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("AvailableTime", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PractitionerRole.AvailableTime = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PractitionerRole.AvailableTime) {
    surrogateSerializer.serialize(encoder, PractitionerRoleAvailableTimeSurrogate.fromModel(value))
  }
}
