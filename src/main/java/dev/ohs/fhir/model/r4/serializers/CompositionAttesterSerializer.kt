/*
 * Reads and writes Composition.Attester as a CompositionAttesterSurrogate, converting between the
 * two with toModel and fromModel around the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.surrogates.CompositionAttesterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionAttesterSerializer : KSerializer<Composition.Attester> {
  internal val surrogateSerializer: KSerializer<CompositionAttesterSurrogate> by lazy {
    CompositionAttesterSurrogate.serializer()
  }

  /**
   * The descriptor is named Attester and otherwise mirrors the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Attester", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Composition.Attester {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Composition.Attester) {
    val surrogate = CompositionAttesterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
