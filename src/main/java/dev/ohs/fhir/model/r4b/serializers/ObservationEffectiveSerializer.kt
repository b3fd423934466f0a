/*
 * Delegates serialization of Observation.Effective to ObservationEffectiveSurrogate, using
 * fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.surrogates.ObservationEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * ObservationSerializer lists "effective" as a multi-choice name, but this object does no
 * flattening and makes no JSON-only check of its own.
 */
object ObservationEffectiveSerializer : KSerializer<Observation.Effective> {
  internal val surrogateSerializer: KSerializer<ObservationEffectiveSurrogate> by lazy { ObservationEffectiveSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Effective", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Observation.Effective = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Observation.Effective) {
    surrogateSerializer.serialize(encoder, ObservationEffectiveSurrogate.fromModel(value))
  }
}
