/*
 * Serializes ResearchStudy.OutcomeMeasure through ResearchStudyOutcomeMeasureSurrogate. The
 * generated surrogate serializer reads and writes the format, and this object only converts:
 * fromModel on the way out, toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.surrogates.ResearchStudyOutcomeMeasureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResearchStudyOutcomeMeasureSerializer : KSerializer<ResearchStudy.OutcomeMeasure> {
  internal val surrogateSerializer by lazy { ResearchStudyOutcomeMeasureSurrogate.serializer() }

  /**
   * The surrogate descriptor renamed "OutcomeMeasure"; evaluated lazily like the surrogate
   * serializer it reads from.
   */
  override val descriptor by lazy { SerialDescriptor("OutcomeMeasure", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ResearchStudy.OutcomeMeasure =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ResearchStudy.OutcomeMeasure) {
    surrogateSerializer.serialize(encoder, ResearchStudyOutcomeMeasureSurrogate.fromModel(value))
  }
}
