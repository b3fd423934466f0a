/*
 * Bridges Condition.Onset and its surrogate, calling toModel after decoding and fromModel before
 * encoding, with no format-specific handling.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Condition
import dev.ohs.fhir.model.r5.surrogates.ConditionOnsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionOnsetSerializer : KSerializer<Condition.Onset> {
  /**
   * Held lazily, so the generated serializer is fetched once and then reused by every call.
   */
  internal val surrogateSerializer by lazy { ConditionOnsetSurrogate.serializer() }

  /**
   * Keeps the surrogate's descriptor shape under the name "Onset"; building it forces the lazy
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Onset", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Condition.Onset =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Condition.Onset) {
    surrogateSerializer.serialize(encoder, ConditionOnsetSurrogate.fromModel(value))
  }
}
