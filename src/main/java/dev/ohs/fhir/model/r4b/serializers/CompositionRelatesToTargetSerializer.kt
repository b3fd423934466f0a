/*
 * Delegates Composition.RelatesTo.Target to its surrogate in any format. The "target" key is
 * reshaped by FhirJsonTransformer only in CompositionRelatesToSerializer, on the enclosing object,
 * and this serializer adds no such step.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.surrogates.CompositionRelatesToTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompositionRelatesToTargetSerializer : KSerializer<Composition.RelatesTo.Target> {
  internal val surrogateSerializer: KSerializer<CompositionRelatesToTargetSurrogate> by lazy { CompositionRelatesToTargetSurrogate.serializer() }

  /**
   * The surrogate's structure under the model's serial name, built once on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Composition.RelatesTo.Target = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Composition.RelatesTo.Target) {
    surrogateSerializer.serialize(encoder, CompositionRelatesToTargetSurrogate.fromModel(value))
  }
}
