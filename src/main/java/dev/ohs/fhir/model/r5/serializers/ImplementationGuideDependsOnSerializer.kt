/*
 * Converts ImplementationGuide.DependsOn to and from ImplementationGuideDependsOnSurrogate, which
 * carries the serialization logic.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideDependsOnSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideDependsOnSerializer : KSerializer<ImplementationGuide.DependsOn> {
  internal val surrogateSerializer by lazy { ImplementationGuideDependsOnSurrogate.serializer() }

  /**
   * The serial name is "DependsOn". The elements come unchanged from the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("DependsOn", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.DependsOn =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.DependsOn) {
    surrogateSerializer.serialize(encoder, ImplementationGuideDependsOnSurrogate.fromModel(value))
  }
}
