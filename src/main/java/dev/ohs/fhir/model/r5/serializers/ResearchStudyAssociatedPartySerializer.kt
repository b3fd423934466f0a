/*
 * Serializes ResearchStudy.AssociatedParty by way of ResearchStudyAssociatedPartySurrogate.
 * serialize first converts the model with fromModel and then delegates to the surrogate
 * serializer; deserialize delegates first and converts the decoded surrogate with toModel, so both
 * directions share one surrogate shape.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.surrogates.ResearchStudyAssociatedPartySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyAssociatedPartySerializer : KSerializer<ResearchStudy.AssociatedParty> {
  internal val surrogateSerializer by lazy { ResearchStudyAssociatedPartySurrogate.serializer() }

  /**
   * Same structure as the surrogate descriptor, under the serial name "AssociatedParty".
   */
  override val descriptor by lazy { SerialDescriptor("AssociatedParty", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchStudy.AssociatedParty =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchStudy.AssociatedParty) {
    surrogateSerializer.serialize(encoder, ResearchStudyAssociatedPartySurrogate.fromModel(value))
  }
}
