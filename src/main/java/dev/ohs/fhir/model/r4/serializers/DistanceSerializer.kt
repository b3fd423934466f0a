/*
 * Serializes Distance by converting it to DistanceSurrogate and delegating to that type's
 * generated serializer. Decoding reads a DistanceSurrogate and returns its toModel result.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Distance
import dev.ohs.fhir.model.r4.surrogates.DistanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DistanceSerializer : KSerializer<Distance> {
  /**
   * Created lazily on first access.
   */
  internal val surrogateSerializer: KSerializer<DistanceSurrogate> by lazy {
    DistanceSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name "Distance" over the surrogate's element layout.
    SerialDescriptor("Distance", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Distance {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Format-neutral: the given encoder is used unchanged.
   */
  override fun serialize(encoder: Encoder, value: Distance) {
    val surrogate = DistanceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
