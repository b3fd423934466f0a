/*
 * Serializes Evidence.Certainty through EvidenceCertaintySurrogate: encoding writes fromModel's
 * result, and decoding applies toModel to the decoded surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.surrogates.EvidenceCertaintySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceCertaintySerializer : KSerializer<Evidence.Certainty> {
  internal val surrogateSerializer by lazy { EvidenceCertaintySurrogate.serializer() }

  /**
   * Lazy and derived from surrogateSerializer, so reading it initializes that serializer as well.
   */
  override val descriptor by lazy { SerialDescriptor("Certainty", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Evidence.Certainty =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.Certainty) {
    surrogateSerializer.serialize(encoder, EvidenceCertaintySurrogate.fromModel(value))
  }
}
