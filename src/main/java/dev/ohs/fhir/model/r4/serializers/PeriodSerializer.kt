/*
 * Converts Period to and from a generated surrogate, with that surrogate's serializer doing the
 * actual encoding and decoding in both directions.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.surrogates.PeriodSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PeriodSerializer : KSerializer<Period> {
  internal val surrogateSerializer: KSerializer<PeriodSurrogate> by lazy {
    PeriodSurrogate.serializer()
  }

  /**
   * Named "Period"; the element layout is taken from the surrogate, built on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Period", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Period {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate serializer writes the surrogate built by fromModel, with no reshaping.
   */
  override fun serialize(encoder: Encoder, value: Period) {
    val surrogate = PeriodSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
