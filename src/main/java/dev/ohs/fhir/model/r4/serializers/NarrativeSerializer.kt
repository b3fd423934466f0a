/*
 * Delegates Narrative to NarrativeSurrogate's serializer, mapping with fromModel when writing and
 * with toModel when reading. There is no JSON-specific handling.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.surrogates.NarrativeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NarrativeSerializer : KSerializer<Narrative> {
  internal val surrogateSerializer: KSerializer<NarrativeSurrogate> by lazy {
    NarrativeSurrogate.serializer()
  }

  /**
   * Creates a descriptor named Narrative with the surrogate's element layout on first use.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Narrative", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Narrative {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Narrative) {
    val surrogate = NarrativeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
