/*
 * Serializes Measure.VersionAlgorithm through MeasureVersionAlgorithmSurrogate with no JSON
 * reshaping of its own. MeasureSerializer's flatten and unflatten of "versionAlgorithm" act on the
 * enclosing Measure object.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.surrogates.MeasureVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureVersionAlgorithmSerializer : KSerializer<Measure.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { MeasureVersionAlgorithmSurrogate.serializer() }

  /**
   * Surrogate structure under the serial name "VersionAlgorithm".
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate from the current position, then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): Measure.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, MeasureVersionAlgorithmSurrogate.fromModel(value))
  }
}
