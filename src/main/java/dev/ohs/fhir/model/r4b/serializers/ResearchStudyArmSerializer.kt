/*
 * Handles ResearchStudy.Arm by converting it to ResearchStudyArmSurrogate on write and back with
 * toModel on read, with the surrogate's generated serializer doing the encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ResearchStudy
import dev.ohs.fhir.model.r4b.surrogates.ResearchStudyArmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyArmSerializer : KSerializer<ResearchStudy.Arm> {
  /**
   * Instantiated only when first needed.
   */
  internal val surrogateSerializer: KSerializer<ResearchStudyArmSurrogate> by lazy { ResearchStudyArmSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name "Arm".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Arm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchStudy.Arm = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is written, so a failed conversion writes nothing.
   */
  override fun serialize(encoder: Encoder, value: ResearchStudy.Arm) {
    surrogateSerializer.serialize(encoder, ResearchStudyArmSurrogate.fromModel(value))
  }
}
