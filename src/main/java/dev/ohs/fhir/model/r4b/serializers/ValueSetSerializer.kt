/*
 * Serializes ValueSet by delegating to ValueSetSurrogate's generated serializer, with fromModel on
 * write and toModel on read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.surrogates.ValueSetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetSerializer : KSerializer<ValueSet> {
  /**
   * Created on first access and then kept for the life of this object, so the descriptor and both
   * methods use this one instance.
   */
  internal val surrogateSerializer: KSerializer<ValueSetSurrogate> by lazy { ValueSetSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ValueSet", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ValueSet = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ValueSet) {
    surrogateSerializer.serialize(encoder, ValueSetSurrogate.fromModel(value))
  }
}
