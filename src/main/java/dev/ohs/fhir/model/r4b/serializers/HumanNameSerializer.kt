/*
 * Serializes HumanName through HumanNameSurrogate. The surrogate's generated serializer handles
 * the format, and toModel and fromModel convert between the surrogate and the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.surrogates.HumanNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HumanNameSerializer : KSerializer<HumanName> {
  internal val surrogateSerializer: KSerializer<HumanNameSurrogate> by lazy { HumanNameSurrogate.serializer() }

  /**
   * Built lazily because it depends on surrogateSerializer; it keeps the surrogate's elements
   * under the name "HumanName".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("HumanName", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): HumanName = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: HumanName) {
    surrogateSerializer.serialize(encoder, HumanNameSurrogate.fromModel(value))
  }
}
