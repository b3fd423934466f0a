/*
 * Top-level serializer for SubstancePolymer that works entirely through SubstancePolymerSurrogate.
 * It converts with fromModel before encoding and with toModel after decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.surrogates.SubstancePolymerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstancePolymerSerializer : KSerializer<SubstancePolymer> {
  internal val surrogateSerializer by lazy { SubstancePolymerSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("SubstancePolymer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstancePolymer {
    // The decoded surrogate is a temporary value, used only to build the returned model.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstancePolymer) {
    surrogateSerializer.serialize(encoder, SubstancePolymerSurrogate.fromModel(value))
  }
}
