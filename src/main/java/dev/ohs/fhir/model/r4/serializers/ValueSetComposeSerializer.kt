/*
 * Converts ValueSet.Compose to and from any serial format by mapping it through
 * ValueSetComposeSurrogate with toModel and fromModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.surrogates.ValueSetComposeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeSerializer : KSerializer<ValueSet.Compose> {
  internal val surrogateSerializer: KSerializer<ValueSetComposeSurrogate> by lazy {
    ValueSetComposeSurrogate.serializer()
  }

  /**
   * Serial name "Compose" over the surrogate's descriptor. Reading it triggers the lazy
   * surrogateSerializer first.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Compose", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ValueSet.Compose {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ValueSet.Compose) {
    val surrogate = ValueSetComposeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
