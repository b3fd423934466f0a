/*
 * Serializes Count via CountSurrogate. The model converts with fromModel before encoding, and the
 * decoded surrogate converts back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Count
import dev.ohs.fhir.model.r4b.surrogates.CountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CountSerializer : KSerializer<Count> {
  internal val surrogateSerializer: KSerializer<CountSurrogate> by lazy { CountSurrogate.serializer() }

  /**
   * Has the same elements as the surrogate descriptor, renamed "Count".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Count", surrogateSerializer.descriptor) }

  /**
   * The decoder is passed straight through, so any format the surrogate serializer supports works.
   */
  override fun deserialize(decoder: Decoder): Count = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Count) {
    surrogateSerializer.serialize(encoder, CountSurrogate.fromModel(value))
  }
}
