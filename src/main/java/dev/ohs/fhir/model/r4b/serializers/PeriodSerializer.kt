/*
 * Serializes Period by converting to PeriodSurrogate and back, leaving the encoding, for any
 * format, to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.surrogates.PeriodSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PeriodSerializer : KSerializer<Period> {
  internal val surrogateSerializer: KSerializer<PeriodSurrogate> by lazy { PeriodSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Period", surrogateSerializer.descriptor) }

  /**
   * Two steps in order: the surrogate serializer decodes from the decoder, then toModel builds the
   * Period that is returned.
   */
  override fun deserialize(decoder: Decoder): Period = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Period) {
    surrogateSerializer.serialize(encoder, PeriodSurrogate.fromModel(value))
  }
}
