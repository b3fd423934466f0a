/*
 * Converts Narrative to and from any kotlinx.serialization format through NarrativeSurrogate.
 * Decoding reads a surrogate and calls toModel(); encoding builds one with fromModel() and hands
 * it to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.surrogates.NarrativeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NarrativeSerializer : KSerializer<Narrative> {
  internal val surrogateSerializer by lazy { NarrativeSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the serial name "Narrative".
   */
  override val descriptor by lazy { SerialDescriptor("Narrative", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Narrative =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Narrative) {
    surrogateSerializer.serialize(encoder, NarrativeSurrogate.fromModel(value))
  }
}
