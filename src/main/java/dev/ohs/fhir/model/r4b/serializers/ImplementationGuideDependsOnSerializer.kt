/*
 * Serializes ImplementationGuide.DependsOn through ImplementationGuideDependsOnSurrogate.
 * fromModel and toModel do the conversion, and the wire format is delegated to the surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.surrogates.ImplementationGuideDependsOnSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDependsOnSerializer : KSerializer<ImplementationGuide.DependsOn> {
  internal val surrogateSerializer: KSerializer<ImplementationGuideDependsOnSurrogate> by lazy { ImplementationGuideDependsOnSurrogate.serializer() }

  /**
   * Named DependsOn, with the same elements as the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DependsOn", surrogateSerializer.descriptor) }

  /**
   * There is no JSON check or resourceType handling here, so this path accepts whatever Decoder
   * the surrogate serializer can read.
   */
  override fun deserialize(decoder: Decoder): ImplementationGuide.DependsOn = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.DependsOn) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDependsOnSurrogate.fromModel(value))
  }
}
