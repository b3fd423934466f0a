/*
 * Encodes and decodes Condition.Evidence through ConditionEvidenceSurrogate. The surrogate's
 * generated serializer does the format work, and this object only converts between the model and
 * the surrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Condition
import dev.ohs.fhir.model.r4b.surrogates.ConditionEvidenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionEvidenceSerializer : KSerializer<Condition.Evidence> {
  internal val surrogateSerializer: KSerializer<ConditionEvidenceSurrogate> by lazy { ConditionEvidenceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Evidence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Condition.Evidence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Condition.Evidence) {
    // fromModel runs before anything is written, so the encoder only ever sees the surrogate
    // shape.
    surrogateSerializer.serialize(encoder, ConditionEvidenceSurrogate.fromModel(value))
  }
}
