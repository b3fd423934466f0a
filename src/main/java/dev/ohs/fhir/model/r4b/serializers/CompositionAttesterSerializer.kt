/*
 * Reads and writes Composition.Attester by way of CompositionAttesterSurrogate, converting at the
 * model boundary with toModel and fromModel, in any serialization format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.surrogates.CompositionAttesterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionAttesterSerializer : KSerializer<Composition.Attester> {
  internal val surrogateSerializer: KSerializer<CompositionAttesterSurrogate> by lazy { CompositionAttesterSurrogate.serializer() }

  /**
   * Same structure as the surrogate descriptor under a different serial name; built lazily on
   * first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Attester", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Composition.Attester = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The output layout is the surrogate's, not the model class's.
   */
  override fun serialize(encoder: Encoder, value: Composition.Attester) {
    surrogateSerializer.serialize(encoder, CompositionAttesterSurrogate.fromModel(value))
  }
}
