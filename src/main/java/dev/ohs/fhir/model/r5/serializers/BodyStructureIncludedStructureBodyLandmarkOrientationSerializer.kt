/*
 * Serializes BodyStructure.IncludedStructure.BodyLandmarkOrientation through
 * BodyStructureIncludedStructureBodyLandmarkOrientationSurrogate. The model is converted with
 * fromModel before writing and with toModel after reading. The surrogate's generated serializer
 * alone decides which fields appear.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.BodyStructure
import dev.ohs.fhir.model.r5.surrogates.BodyStructureIncludedStructureBodyLandmarkOrientationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BodyStructureIncludedStructureBodyLandmarkOrientationSerializer : KSerializer<BodyStructure.IncludedStructure.BodyLandmarkOrientation> {
  internal val surrogateSerializer by lazy { BodyStructureIncludedStructureBodyLandmarkOrientationSurrogate.serializer() }

  /**
   * The serial name "BodyLandmarkOrientation" sits over the unchanged surrogate layout.
   */
  override val descriptor by lazy { SerialDescriptor("BodyLandmarkOrientation", surrogateSerializer.descriptor) }

  /**
   * Surrogate decoding errors propagate; toModel runs only on a fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): BodyStructure.IncludedStructure.BodyLandmarkOrientation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BodyStructure.IncludedStructure.BodyLandmarkOrientation) {
    surrogateSerializer.serialize(encoder, BodyStructureIncludedStructureBodyLandmarkOrientationSurrogate.fromModel(value))
  }
}
