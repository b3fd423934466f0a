/*
 * Round-trips BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark through
 * its surrogate class. Decoding reads the surrogate with its generated serializer and converts it
 * with toModel. Encoding converts with fromModel and writes the surrogate, so changes to the wire
 * form belong in the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.BodyStructure
import dev.ohs.fhir.model.r5.surrogates.BodyStructureIncludedStructureBodyLandmarkOrientationDistanceFromLandmarkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BodyStructureIncludedStructureBodyLandmarkOrientationDistanceFromLandmarkSerializer : KSerializer<BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark> {
  /**
   * Lazily built, so it is created on first need and then reused.
   */
  internal val surrogateSerializer by lazy { BodyStructureIncludedStructureBodyLandmarkOrientationDistanceFromLandmarkSurrogate.serializer() }

  /**
   * Only the last segment, "DistanceFromLandmark", becomes the serial name; the nesting path is
   * not part of it.
   */
  override val descriptor by lazy { SerialDescriptor("DistanceFromLandmark", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark) {
    surrogateSerializer.serialize(encoder, BodyStructureIncludedStructureBodyLandmarkOrientationDistanceFromLandmarkSurrogate.fromModel(value))
  }
}
