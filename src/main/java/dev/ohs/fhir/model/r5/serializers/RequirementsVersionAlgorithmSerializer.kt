/*
 * Converts Requirements.VersionAlgorithm to and from any kotlinx format through
 * RequirementsVersionAlgorithmSurrogate. Encoding maps the model with fromModel and lets the
 * surrogate's generated serializer write it; decoding reads a surrogate and turns it back with
 * toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Requirements
import dev.ohs.fhir.model.r5.surrogates.RequirementsVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequirementsVersionAlgorithmSerializer : KSerializer<Requirements.VersionAlgorithm> {
  /**
   * Built lazily, on first use rather than when the object is initialized.
   */
  internal val surrogateSerializer by lazy { RequirementsVersionAlgorithmSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout and renames it "VersionAlgorithm".
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Requirements.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Requirements.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, RequirementsVersionAlgorithmSurrogate.fromModel(value))
  }
}
