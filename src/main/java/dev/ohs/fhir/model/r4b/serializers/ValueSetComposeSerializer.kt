/*
 * Serializes ValueSet.Compose by converting it to ValueSetComposeSurrogate and letting that
 * surrogate's generated serializer write it. Reading decodes the surrogate and converts it back
 * with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.surrogates.ValueSetComposeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetComposeSerializer : KSerializer<ValueSet.Compose> {
  /**
   * Lazy, so the surrogate serializer is looked up on the first serialize, deserialize or
   * descriptor access.
   */
  internal val surrogateSerializer: KSerializer<ValueSetComposeSurrogate> by lazy { ValueSetComposeSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Compose", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ValueSet.Compose = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ValueSet.Compose) {
    surrogateSerializer.serialize(encoder, ValueSetComposeSurrogate.fromModel(value))
  }
}
