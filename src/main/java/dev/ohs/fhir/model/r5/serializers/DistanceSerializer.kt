/*
 * Serializes Distance through DistanceSurrogate: out via fromModel and the surrogate serializer,
 * in via the surrogate serializer and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Distance
import dev.ohs.fhir.model.r5.surrogates.DistanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DistanceSerializer : KSerializer<Distance> {
  /**
   * Lazy, so the surrogate serializer is not created until Distance is first described, encoded or
   * decoded.
   */
  internal val surrogateSerializer by lazy { DistanceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Distance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Distance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Distance) {
    surrogateSerializer.serialize(encoder, DistanceSurrogate.fromModel(value))
  }
}
