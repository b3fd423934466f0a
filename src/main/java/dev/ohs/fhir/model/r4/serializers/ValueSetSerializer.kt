/*
 * Converts the ValueSet model through ValueSetSurrogate, letting the surrogate's generated
 * serializer read and write all fields in any serial format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.surrogates.ValueSetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetSerializer : KSerializer<ValueSet> {
  internal val surrogateSerializer: KSerializer<ValueSetSurrogate> by lazy {
    ValueSetSurrogate.serializer()
  }

  /**
   * Named "ValueSet" and structured like the surrogate. It is built on first use, as
   * surrogateSerializer is.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ValueSet", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet) {
    val surrogate = ValueSetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
