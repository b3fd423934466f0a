/*
 * Serializes Measure.Term via MeasureTermSurrogate, whose generated serializer does the actual
 * encoding while fromModel and toModel convert between the two types.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.surrogates.MeasureTermSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureTermSerializer : KSerializer<Measure.Term> {
  /**
   * Built lazily on first use and shared by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer by lazy { MeasureTermSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Term", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.Term =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.Term) {
    surrogateSerializer.serialize(encoder, MeasureTermSurrogate.fromModel(value))
  }
}
