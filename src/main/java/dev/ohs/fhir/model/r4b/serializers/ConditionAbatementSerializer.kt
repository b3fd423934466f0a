/*
 * Handles Condition.Abatement by delegating to ConceptMap-style surrogate conversion. Values pass
 * through ConditionAbatementSurrogate, using fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Condition
import dev.ohs.fhir.model.r4b.surrogates.ConditionAbatementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionAbatementSerializer : KSerializer<Condition.Abatement> {
  /**
   * The lazy delegate calls the generated serializer() once, on first use, and reuses the result
   * afterwards.
   */
  internal val surrogateSerializer: KSerializer<ConditionAbatementSurrogate> by lazy { ConditionAbatementSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Abatement", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Condition.Abatement = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Condition.Abatement) {
    surrogateSerializer.serialize(encoder, ConditionAbatementSurrogate.fromModel(value))
  }
}
